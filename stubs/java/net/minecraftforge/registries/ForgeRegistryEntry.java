// Stand-in for Forge's ForgeRegistryEntry: the registry name of a block or item.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	/**
	 * Unlike Forge, this returns nothing and allows renaming.
	 */
	public final void setRegistryName(ResourceLocation name) {
		registryName = name;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	@Override
	public String toString() {
		return String.valueOf(registryName);
	}
}
