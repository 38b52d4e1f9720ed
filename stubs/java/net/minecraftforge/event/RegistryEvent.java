// Stand-in for Forge's RegistryEvent: Register<T> hands the mod the registry of T.
package net.minecraftforge.event;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class RegistryEvent {
	public static class Register<T extends ForgeRegistryEntry<T>> extends RegistryEvent {
		private final Class<T> type;
		/**
		 * A fresh registry per event, unlike Forge's shared registry.
		 */
		private final ForgeRegistry<T> registry = new ForgeRegistry<>();

		public Register(Class<T> type) {
			this.type = type;
		}

		public Class<T> getGenericType() {
			return type;
		}

		public ForgeRegistry<T> getRegistry() {
			return registry;
		}
	}
}
