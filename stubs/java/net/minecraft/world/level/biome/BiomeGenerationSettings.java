// Stand-in for Minecraft's BiomeGenerationSettings: only the flower features.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record BiomeGenerationSettings(List<ConfiguredFeature<?, ?>> flowers) {
	public List<ConfiguredFeature<?, ?>> m_47815_() {
		return flowers;
	}
}
