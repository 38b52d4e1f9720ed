// Stand-in for Minecraft's StateDefinition: the properties of a block.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
	private final BlockState any;

	public StateDefinition(Block owner, Builder<?, ?> builder) {
		// Only one state is kept, whereas Minecraft builds one for every combination of property
		// values.
		any = new BlockState(owner, Map.copyOf(builder.values));
	}

	/**
	 * The state with each property at its first value.
	 */
	public BlockState m_61090_() {
		return any;
	}

	public static class Builder<O, S> {
		private final Map<Property<?>, Comparable<?>> values = new HashMap<>();

		public Builder<O, S> m_61104_(Property<?>... properties) {
			for (var property : properties) {
				values.put(property, property.values().get(0));
			}
			return this;
		}
	}
}
