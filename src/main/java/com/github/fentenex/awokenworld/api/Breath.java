/*
 * A callback that changes blocks in a server level around one position, given the block state
 * there and a random source.
 */
package com.github.fentenex.awokenworld.api;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface Breath {
	void breathe(ServerLevel level, BlockState oldState, BlockPos oldPos, Random random);
}
