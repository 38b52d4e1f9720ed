// Stand-in for Minecraft's GrassBlock: only the flower lookup that GrassBlockInvoker calls.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class GrassBlock {
	/**
	 * Ignores random and pos, which the game passes on.
	 */
	private static <U extends FeatureConfiguration> BlockState m_153317_(Random random, BlockPos pos, ConfiguredFeature<U, ?> feature) {
		return feature.flower();
	}
}
