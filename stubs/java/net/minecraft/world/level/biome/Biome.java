// Stand-in for Minecraft's Biome: only its generation settings.
package net.minecraft.world.level.biome;

public record Biome(BiomeGenerationSettings settings) {
	public BiomeGenerationSettings m_47536_() {
		return settings;
	}
}
