// Stand-in for Minecraft's BlockState: a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
	public Block m_60734_() {
		return block;
	}

	public boolean m_60713_(Block block) {
		return this.block == block;
	}

	public boolean m_60710_(Level level, BlockPos pos) {
		return block.canSurvive(this, level, pos);
	}

	public boolean m_60804_(BlockGetter getter, BlockPos pos) {
		// Only the block flag here; the game derives it from the occlusion shape.
		return block.properties.solidRender;
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property) || !property.values().contains(value)) {
			throw new IllegalArgumentException(block + " can't take " + value + " for " + property);
		}
		var map = new HashMap<>(values);
		map.put(property, value);
		return new BlockState(block, Map.copyOf(map));
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		// Absent property gives null; the game throws.
		return (T) values.get(property);
	}
}
