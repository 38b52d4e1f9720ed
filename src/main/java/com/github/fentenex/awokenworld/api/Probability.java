/*
 * Decides for each position whether a breath should run.
 */
package com.github.fentenex.awokenworld.api;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

@FunctionalInterface
public interface Probability {
	/**
	 * Default odds are 1 in 100 when level.m_46758_(pos) holds, else 1 in 2000.
	 */
	Probability NONE = (level, pos, random) -> random.nextInt(level.m_46758_(pos) ? 100 : 2000) == 0;

	boolean check(ServerLevel level, BlockPos pos, Random random);
}
