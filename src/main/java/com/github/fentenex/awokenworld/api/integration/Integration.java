/*
 * Base type for integrations: a subclass adds its entries to the shared builders in Context from
 * its constructor.
 */
package com.github.fentenex.awokenworld.api.integration;

import com.github.fentenex.awokenworld.api.Breath;
import com.github.fentenex.awokenworld.api.Probability;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Integration {
	/**
	 * Subclasses must do their work here, since the API drops the instance once the constructor
	 * returns.
	 */
	public Integration(Context context) {}

	/**
	 * mossyCounterparts is typed as a plain map builder, but the API passes a bi-map builder, so
	 * duplicate values still fail the build.
	 */
	public record Context(ImmutableMap.Builder<Breath, Predicate<BlockState>> breaths, ImmutableMap.Builder<Breath, Probability> probabilities, ImmutableBiMap.Builder<Block, Block> tallPlants, ImmutableMap.Builder<Block, Block> mossyCounterparts) {}
}
