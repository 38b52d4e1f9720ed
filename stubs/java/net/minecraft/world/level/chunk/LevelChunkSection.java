// Stand-in for Minecraft's LevelChunkSection: 16x16x16 block states, air where unset.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
	private final int bottomBlockY;
	private final BlockState[] states = new BlockState[4096];

	public LevelChunkSection(int bottomBlockY) {
		this.bottomBlockY = bottomBlockY;
		Arrays.fill(states, Blocks.f_50016_.m_49966_());
	}

	public int bottomBlockY() {
		return bottomBlockY;
	}

	public BlockState m_62982_(int x, int y, int z) {
		return states[y << 8 | z << 4 | x];
	}

	public void set(int x, int y, int z, BlockState state) {
		// Unlike Minecraft's setBlockState, this returns nothing and keeps no counts.
		states[y << 8 | z << 4 | x] = state;
	}
}
