/*
 * Registers this mod's own breaths, the block-state tests that choose where each applies, one
 * custom probability, and the plant and moss pairings into the API's builders. Each breath acts
 * around one position. Some breaths look up the paired block through AwokenWorldApi.SUPPLIER when
 * they run, which is after the maps are built.
 */
package com.github.fentenex.awokenworld.common.integration;

import com.github.fentenex.awokenworld.api.AwokenWorldApi;
import com.github.fentenex.awokenworld.api.Breath;
import com.github.fentenex.awokenworld.api.integration.Integration;
import com.github.fentenex.awokenworld.common.mixin.GrassBlockInvoker;
import com.github.fentenex.awokenworld.common.registry.blocks.AwokenWorldBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public final class AwokenWorldIntegration extends Integration {
	/**
	 * Places the f_50034_ default state in the cell above when m_46859_ holds there. With 1 in 8
	 * odds it uses GrassBlockInvoker on the first entry of the list reached from
	 * level.m_46857_(above) instead. If that list is empty, nothing is placed.
	 */
	private static final Breath SPROUT_PLANT = (level, state, pos, random) -> {
		var above = pos.m_7494_();
		state = Blocks.f_50034_.m_49966_();
		if (level.m_46859_(above)) {
			if (random.nextInt(8) == 0) {
				var list = level.m_46857_(above).m_47536_().m_47815_();
				if (list.isEmpty()) return;
				state = GrassBlockInvoker.getBlockState(random, above, list.get(0));
			}
			level.m_46597_(above, state);
		}
	};

	/**
	 * A tall plant spreads as its short form: the inverted plants map turns f_50359_ back into
	 * f_50034_. The target is a random neighbour whose x and z each fall in -1..1. Its y offset is
	 * nextInt(2) - nextInt(2): 0 half the time, and -1 or +1 a quarter each. The state is placed
	 * only if m_46859_ and m_60710_ both hold there.
	 */
	private static final Breath SPREAD_PLANT = (level, state, pos, random) -> {
		var block = state.m_60734_();
		var map = AwokenWorldApi.SUPPLIER.get().getPlants().inverse();
		if (map.containsKey(block)) {
			state = map.get(block).m_49966_();
		}
		pos = pos.m_142082_(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
		if (level.m_46859_(pos) && state.m_60710_(level, pos)) {
			level.m_46597_(pos, state);
		}
	};

	/**
	 * Only a DoublePlantBlock result is placed, with the lower half at pos and the upper half
	 * above. A missing entry is null and fails instanceof, so the world is left unchanged.
	 */
	private static final Breath MATURE = (level, state, pos, random) -> {
		var above = pos.m_7494_();
		if (level.m_46859_(above)) {
			var block = AwokenWorldApi.SUPPLIER.get().getPlants().get(state.m_60734_());
			if (block instanceof DoublePlantBlock) {
				state = block.m_49966_();
				level.m_46597_(pos, state.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER));
				level.m_46597_(above, state.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER));
			}
		}
	};

	/**
	 * m_152465_ takes the current state. The matching test admits only blocks that are keys in the
	 * moss table.
	 */
	private static final Breath GROW_MOSS = (level, state, pos, random) -> {
		var block = AwokenWorldApi.SUPPLIER.get().getMosses().get(state.m_60734_());
		level.m_46597_(pos, block.m_152465_(state));
	};

	private static final Breath SPROUT_MOSS_CARPET = (level, state, pos, random) -> {
		pos = pos.m_7494_();
		if (level.m_46859_(pos) && state.m_60804_(level, pos)) {
			level.m_46597_(pos, Blocks.f_152543_.m_49966_());
		}
	};

	/**
	 * Reads whatever state sits at a random neighbour, using the same offsets as SPREAD_PLANT. It
	 * converts that block only when the moss table has an entry for it.
	 */
	private static final Breath SPREAD_MOSS = (level, state, pos, random) -> {
		pos = pos.m_142082_(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
		state = level.m_8055_(pos);
		var block = AwokenWorldApi.SUPPLIER.get().getMosses().get(state.m_60734_());
		if (block != null) {
			level.m_46597_(pos, block.m_152465_(state));
		}
	};

	private static final Breath GROW_CAVE_VINES = (level, state, pos, random) -> {
		pos = pos.m_7495_();
		if (level.m_46859_(pos)) {
			level.m_46597_(pos, Blocks.f_152538_.m_49966_());
		}
	};

	/**
	 * Sets property f_61417_ to 8 on RUIN's default state.
	 */
	private static final Breath RUIN = (level, state, pos, random) -> level.m_46597_(pos, AwokenWorldBlocks.RUIN.m_49966_().m_61124_(BlockStateProperties.f_61417_, 8));

	public AwokenWorldIntegration(Context context) {
		super(context);
		var breaths = context.breaths();
		breaths.put(SPROUT_PLANT, state -> state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50599_));
		breaths.put(SPREAD_PLANT, state -> state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50035_) || AwokenWorldApi.SUPPLIER.get().getPlants().containsValue(state.m_60734_()));
		breaths.put(MATURE, state -> state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50035_));
		breaths.put(GROW_MOSS, state -> state.m_60713_(Blocks.f_50652_) || state.m_60713_(Blocks.f_50409_) || state.m_60713_(Blocks.f_50157_) || state.m_60713_(Blocks.f_50274_));
		breaths.put(SPROUT_MOSS_CARPET, state -> state.m_60713_(Blocks.f_152544_) || state.m_60713_(Blocks.f_50079_) || state.m_60713_(Blocks.f_50647_) || state.m_60713_(Blocks.f_50633_));
		breaths.put(SPREAD_MOSS, state -> state.m_60713_(Blocks.f_152543_) || state.m_60713_(Blocks.f_152544_) || state.m_60713_(Blocks.f_50079_) || state.m_60713_(Blocks.f_50647_) || state.m_60713_(Blocks.f_50633_) || state.m_60713_(Blocks.f_50275_));
		breaths.put(GROW_CAVE_VINES, state -> state.m_60713_(Blocks.f_50079_));
		breaths.put(RUIN, state -> state.m_60713_(Blocks.f_50652_));
		// Only RUIN gets its own odds here: 1 in 4000 when m_45527_ holds for the block above, and
		// 1 in 8000 otherwise.
		context.probabilities().put(RUIN, (level, pos, random) -> random.nextInt(level.m_45527_(pos.m_7494_()) ? 4000 : 8000) == 0);
		var plants = context.tallPlants();
		// Short-to-tall pairs. MATURE reads this table forward and SPREAD_PLANT reads it inverted,
		// so each block may appear only once on either side.
		plants.put(Blocks.f_50034_, Blocks.f_50359_);
		plants.put(Blocks.f_50035_, Blocks.f_50360_);
		var mosses = context.mossyCounterparts();
		// Plain-to-mossy pairs used by GROW_MOSS and SPREAD_MOSS. Because this is a bi-map, each
		// mossy block must also be unique.
		mosses.put(Blocks.f_50652_, Blocks.f_50079_);
		mosses.put(Blocks.f_50409_, Blocks.f_50647_);
		mosses.put(Blocks.f_50157_, Blocks.f_50633_);
		mosses.put(Blocks.f_50274_, Blocks.f_50275_);
		mosses.put(Blocks.f_50222_, Blocks.f_50223_);
		mosses.put(Blocks.f_50411_, Blocks.f_50645_);
		mosses.put(Blocks.f_50194_, Blocks.f_50631_);
		mosses.put(Blocks.f_50609_, Blocks.f_50607_);
	}
}
