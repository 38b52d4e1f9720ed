// Stand-in for Minecraft's BushBlock: survives only on a grass block or podzol.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
	public BushBlock(Properties properties) {
		super(properties);
	}

	@Override
	public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
		// The game also allows dirt and farmland.
		var below = level.m_8055_(pos.m_7495_());
		return below.m_60713_(Blocks.f_50440_) || below.m_60713_(Blocks.f_50599_);
	}
}
