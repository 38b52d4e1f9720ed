/*
 * Collects block-behavior tables from registered integrations and serves them as immutable maps
 * through one lazily created instance. Integration factories wait in a static list that starts
 * with this mod's own entry. The first SUPPLIER.get() builds Maps: it runs each factory whose mod
 * id is loaded against shared builders, then freezes them. Factories added after that first call
 * are never run, so integrate must be called before the maps are built.
 */
package com.github.fentenex.awokenworld.api;

import com.github.fentenex.awokenworld.api.integration.Integration;
import com.github.fentenex.awokenworld.common.AwokenWorld;
import com.github.fentenex.awokenworld.common.Pair;
import com.github.fentenex.awokenworld.common.integration.AwokenWorldIntegration;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

public final class AwokenWorldApi {
	/**
	 * Suppliers.memoize runs the private constructor once, on the first get. Later calls return
	 * that same instance, so the maps are built only one time.
	 */
	public static final Supplier<AwokenWorldApi> SUPPLIER = Suppliers.memoize(AwokenWorldApi::new);
	/**
	 * A copy-on-write list lets integrate add entries while a build loops over a snapshot. The
	 * mod's own factory is added first, so its entries go into the builders before any other
	 * mod's.
	 */
	private static final List<Pair<String, Function<Integration.Context, Integration>>> INTEGRATIONS = Util.m_137469_(new CopyOnWriteArrayList<>(), list -> {
		list.add(new Pair<>(AwokenWorld.MOD_ID, AwokenWorldIntegration::new));
	});
	private final Maps maps = new Maps((breaths, probabilities, plants, mosses) -> {
		var context = new Integration.Context(breaths, probabilities, plants, mosses);
		for (var pair : INTEGRATIONS) {
			var modid = pair.left();
			var function = pair.right();
			// Factories for mods that are not loaded are skipped. The returned Integration is
			// dropped, so a factory must do its work in the constructor.
			if (ModList.get().isLoaded(modid)) {
				function.apply(context);
			}
		}
	});

	private AwokenWorldApi() {}

	public ImmutableMap<Breath, Predicate<BlockState>> getBreaths() {
		return this.maps.breaths;
	}

	public ImmutableMap<Breath, Probability> getProbabilities() {
		return this.maps.probabilities;
	}

	public ImmutableBiMap<Block, Block> getPlants() {
		return this.maps.plants;
	}

	public ImmutableBiMap<Block, Block> getMosses() {
		return this.maps.mosses;
	}

	/**
	 * Entries run in the order they were added. Adding the same mod id twice runs both factories.
	 */
	public static void integrate(String modid, Function<Integration.Context, Integration> function) {
		INTEGRATIONS.add(new Pair<>(modid, function));
	}

	private static final class Maps {
		private final ImmutableMap<Breath, Predicate<BlockState>> breaths;
		private final ImmutableMap<Breath, Probability> probabilities;
		private final ImmutableBiMap<Block, Block> plants;
		private final ImmutableBiMap<Block, Block> mosses;

		private Maps(MapsConsumer consumer) {
			var breaths = new ImmutableMap.Builder<Breath, Predicate<BlockState>>();
			var probabilities = new ImmutableMap.Builder<Breath, Probability>();
			var plants = new ImmutableBiMap.Builder<Block, Block>();
			var mosses = new ImmutableBiMap.Builder<Block, Block>();
			// All integrations write into these four builders before any map is built.
			consumer.consume(breaths, probabilities, plants, mosses);
			// build() throws on a duplicate key, and the bi-map builders also throw on a duplicate
			// value. If two integrations put the same breath or block, construction fails.
			this.breaths = breaths.build();
			this.probabilities = probabilities.build();
			this.plants = plants.build();
			this.mosses = mosses.build();
		}

		@FunctionalInterface private interface MapsConsumer {
			void consume(ImmutableMap.Builder<Breath, Predicate<BlockState>> breaths, ImmutableMap.Builder<Breath, Probability> probabilities, ImmutableBiMap.Builder<Block, Block> plants, ImmutableBiMap.Builder<Block, Block> mosses);
		}
	}
}
