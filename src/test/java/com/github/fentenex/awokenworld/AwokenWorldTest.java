/*
 * Drives the mod through the game classes on the test path: start loads AwokenWorld and OtherMod
 * once, and the tests read the breath, plant, moss and probability maps from
 * AwokenWorldApi.SUPPLIER. Most tests put a block into the per-test level, run one breath or block
 * callback on it with a Draws random that fixes every nextInt result, and read the outcome back,
 * so the test picks each branch. Two tests instead tick a whole world built by Launcher.Game.world
 * from the registered blocks.
 */
package com.github.fentenex.awokenworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.fentenex.awokenworld.api.AwokenWorldApi;
import com.github.fentenex.awokenworld.api.Breath;
import com.github.fentenex.awokenworld.api.Probability;
import com.github.fentenex.awokenworld.api.integration.Integration;
import com.github.fentenex.awokenworld.common.AwokenWorld;
import com.github.fentenex.awokenworld.common.mixin.SnowLayerBlockAccessor;
import com.github.fentenex.awokenworld.common.registry.blocks.AwokenWorldBlocks;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AwokenWorldTest {
	private static final BlockPos POS = new BlockPos(5, 2, 5);
	private static Launcher.Game.Registries registries;
	/**
	 * Rebuilt for each test, since JUnit makes a new instance per test method; its biome has no
	 * flower features.
	 */
	private final ServerLevel level = new ServerLevel(new Biome(new BiomeGenerationSettings(List.of())));

	// Another mod, constructed after this one, integrates for a loaded mod and for one that is not.
	@Mod("other")
	public static final class OtherMod {
		public OtherMod() {
			AwokenWorldApi.integrate("minecraft", context -> new Integration(context) {{
				context.mossyCounterparts().put(Blocks.f_50599_, Blocks.f_152544_);
			}});
			// Keyed to a mod id that isn't loaded; by the test's name, its grass block pair must
			// stay out of the maps.
			AwokenWorldApi.integrate("notloaded", context -> new Integration(context) {{
				context.mossyCounterparts().put(Blocks.f_50440_, Blocks.f_152543_);
			}});
		}
	}

	@BeforeAll
	static void start() throws ReflectiveOperationException {
		registries = Launcher.Game.load(AwokenWorld.class.getName(), OtherMod.class.getName());
	}

	// Draws value every time, and keeps the last bound asked for.
	private static final class Draws extends Random {
		private final int value;
		/**
		 * Stays 0 until nextInt is first called; the chance test reads it to learn which bound a
		 * Probability passed.
		 */
		private int bound;

		private Draws(int value) {
			this.value = value;
		}

		/**
		 * Only this overload is fixed; any other draw, such as nextFloat, still comes from a real
		 * random sequence.
		 */
		@Override
		public int nextInt(int bound) {
			this.bound = bound;
			return value;
		}
	}

	/**
	 * m_61124_ throws IllegalArgumentException if the ruin's state doesn't allow that value.
	 */
	private static BlockState ruin(int layers) {
		return AwokenWorldBlocks.RUIN.m_49966_().m_61124_(BlockStateProperties.f_61417_, layers);
	}

	// Sets state at POS, lets the breath at index (in the order AwokenWorldIntegration puts them) act, reads at.
	private BlockState breathe(int index, BlockState state, int draw, BlockPos at) {
		// Setting first also runs the neighbours' shape updates; the breath is then handed the
		// given state, not one read back.
		level.m_46597_(POS, state);
		breath(index).breathe(level, state, POS, new Draws(draw));
		return level.m_8055_(at);
	}

	private static Breath breath(int index) {
		// The index depends only on key order, so moving a breath in the integration shifts every
		// index used below.
		return AwokenWorldApi.SUPPLIER.get().getBreaths().keySet().asList().get(index);
	}

	@Test
	void startBuildsTheMapsWithTheIntegrationsOfLoadedModsOnly() {
		// Added after start; the asserted counts, 8 breaths, 2 plants and 9 mosses, must hold with
		// it registered.
		AwokenWorldApi.integrate("minecraft", context -> new Integration(context) {{
			context.tallPlants().put(Blocks.f_50112_, Blocks.f_152538_);
		}});
		var api = AwokenWorldApi.SUPPLIER.get();
		assertEquals(List.of(8, 2, 9), List.of(api.getBreaths().size(), api.getPlants().size(), api.getMosses().size()));
		assertEquals(Blocks.f_152544_, api.getMosses().get(Blocks.f_50599_));
	}

	@Test
	void blocksAndItemsAreRegisteredInTheTabAndIvyIsCutout() {
		var names = List.of(new ResourceLocation("awokenworld", "ruin"), new ResourceLocation("awokenworld", "barbed_ivy"));
		assertEquals(names, List.copyOf(registries.blocks().entries.keySet()));
		assertEquals(names, List.copyOf(registries.items().entries.keySet()));
		for (var name : names) {
			var item = (BlockItem) registries.items().entries.get(name);
			assertSame(registries.blocks().entries.get(name), item.block);
			assertEquals("awokenworld:awokenworld", item.tab.label);
			assertSame(registries.items().entries.get(names.get(1)), item.tab.m_6976_().item());
		}
		assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(AwokenWorldBlocks.BARBED_IVY));
	}

	@Test
	void tickingChunksLetsTheWorldBreathe() {
		var world = Launcher.Game.world(registries.blocks());
		// 3000 ticks at speed 60 give every chunk section 180000 random ticks, after which more
		// than two mossy cobblestone and some grass must exist.
		for (int tick = 0; tick < 3000; tick++) {
			world.tick(60);
		}
		var counts = Launcher.Game.count(world);
		assertTrue(counts.get("minecraft:mossy_cobblestone") > 2 && counts.containsKey("minecraft:grass"), counts::toString);
	}

	@Test
	void barbedIvyHurtsEveryFifteenTicksAndSometimesPoisons() {
		var world = Launcher.Game.world(registries.blocks());
		var entity = (LivingEntity) world.entities.get(0);
		for (int tick = 1; tick <= 30; tick++) {
			// Speed 0 means no random ticks, only the entity tick; integer division expects 20 for
			// ticks 1 to 14, 19 for 15 to 29 and 18 at 30.
			world.tick(0);
			assertEquals(20 - tick / 15, entity.health);
		}
		assertEquals(DamageSource.f_19314_, entity.lastDamageSource);
		int poisoned = 0;
		for (int hit = 0; hit < 2500; hit++) {
			entity.effects.clear();
			// Called directly with a null state and the test's level, while the entity's tick
			// count stays at 30.
			AwokenWorldBlocks.BARBED_IVY.m_7892_(null, level, POS, entity);
			// A record, so this matches poison of 150 ticks at amplifier 1 by value.
			poisoned += entity.effects.containsValue(new MobEffectInstance(MobEffects.f_19614_, 150, 1)) ? 1 : 0;
		}
		// 51 to 149 poisonings out of 2500 hits means a rate between 2 and 6 percent.
		assertTrue(poisoned > 50 && poisoned < 150, "poisoned " + poisoned);
	}

	@Test
	void ruinStartsAtOneLayerHasTheSnowShapeOfItsCountAndPilesIntoARuinBelow() {
		assertEquals(ruin(1), AwokenWorldBlocks.RUIN.m_49966_());
		assertSame(SnowLayerBlockAccessor.getShapeByLayer()[3], AwokenWorldBlocks.RUIN.m_5940_(ruin(3), level, POS, null));
		var other = POS.m_142082_(3, 0, 0);
		level.m_46597_(POS.m_7494_(), ruin(5));
		// Setting the lower ruin makes Level.m_46597_ run the neighbours' shape updates, which is
		// where the two ruins are expected to merge.
		level.m_46597_(POS, ruin(6));
		level.m_46597_(other.m_7494_(), ruin(2));
		level.m_46597_(other, ruin(5));
		// 6 under 5 makes 11 layers: the lower fills to 8 and 3 stay above. 5 under 2 makes 7, all
		// below, leaving air above.
		assertEquals(List.of(ruin(3), ruin(8), Blocks.f_50016_.m_49966_(), ruin(7)), List.of(level.m_8055_(POS.m_7494_()), level.m_8055_(POS), level.m_8055_(other.m_7494_()), level.m_8055_(other)));
	}

	@Test
	void ruinSpreadsToAnEmptySideOrALowerRuinOnly() {
		level.m_46597_(POS, ruin(1));
		AwokenWorldBlocks.RUIN.m_7455_(ruin(1), level, POS, new Draws(0));
		assertTrue(level.m_46859_(POS.m_142300_(Direction.NORTH)));
		level.m_46597_(POS.m_142300_(Direction.EAST), ruin(2));
		level.m_46597_(POS.m_142300_(Direction.SOUTH), ruin(5));
		level.m_46597_(POS, ruin(4));
		AwokenWorldBlocks.RUIN.m_7455_(ruin(4), level, POS, new Draws(0));
		var sides = List.of(POS.m_142300_(Direction.NORTH), POS.m_142300_(Direction.EAST), POS.m_142300_(Direction.SOUTH), POS.m_142300_(Direction.WEST), POS);
		// From 4 layers, empty north and west and east's 2 each gain one, giving 1, 1 and 3;
		// south's 5 isn't lower; POS keeps 4 - 3 = 1.
		assertEquals(List.of(ruin(1), ruin(3), ruin(5), ruin(1), ruin(1)), sides.stream().map(level::m_8055_).toList());
	}

	@Test
	void sproutingPlacesGrassOrTheFirstFlower() {
		var grassBlock = Blocks.f_50440_.m_49966_();
		assertEquals(Blocks.f_50034_.m_49966_(), breathe(0, grassBlock, 1, POS.m_7494_()));
		level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
		// With 0 drawn a flower is chosen, but this biome lists none, so the spot stays air.
		assertTrue(breathe(0, grassBlock, 0, POS.m_7494_()).m_60713_(Blocks.f_50016_));
		var flowers = new ServerLevel(new Biome(new BiomeGenerationSettings(List.of(new ConfiguredFeature<>(Blocks.f_50112_.m_49966_())))));
		// The grass block is never placed in this level; the breath works from the state it is
		// handed.
		breath(0).breathe(flowers, grassBlock, POS, new Draws(0));
		assertEquals(Blocks.f_50112_.m_49966_(), flowers.m_8055_(POS.m_7494_()));
	}

	@Test
	void plantsSpreadTheirShortFormAndMatureIntoBothHalves() {
		// One step west and north of POS, where the spread must land with every draw at 0.
		var target = POS.m_142082_(-1, 0, -1);
		level.m_46597_(target.m_7495_(), Blocks.f_50440_.m_49966_());
		var lower = Blocks.f_50359_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER);
		assertEquals(Blocks.f_50034_.m_49966_(), breathe(1, lower, 0, target));
		// Maturing turns the grass at POS into the lower half and sets the matching upper half
		// above it.
		assertEquals(lower, breathe(2, Blocks.f_50034_.m_49966_(), 0, POS));
		assertEquals(lower.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), level.m_8055_(POS.m_7494_()));
	}

	@Test
	void mossKeepsPropertiesSpreadsAndGrowsOnlyWhereItCan() {
		var slab = Blocks.f_50409_.m_49966_().m_61124_(BlockStateProperties.WATERLOGGED, true);
		assertEquals(Blocks.f_50647_.m_49966_().m_61124_(BlockStateProperties.WATERLOGGED, true), breathe(3, slab, 0, POS));
		// Only the moss block grows a carpet above; the mossy slab leaves air.
		assertTrue(breathe(4, Blocks.f_50647_.m_49966_(), 0, POS.m_7494_()).m_60713_(Blocks.f_50016_));
		assertEquals(Blocks.f_152543_.m_49966_(), breathe(4, Blocks.f_152544_.m_49966_(), 0, POS.m_7494_()));
		level.m_46597_(POS.m_142082_(-1, 0, -1), Blocks.f_50222_.m_49966_());
		assertEquals(Blocks.f_50223_.m_49966_(), breathe(5, Blocks.f_50079_.m_49966_(), 0, POS.m_142082_(-1, 0, -1)));
		assertEquals(Blocks.f_152538_.m_49966_(), breathe(6, Blocks.f_50079_.m_49966_(), 0, POS.m_7495_()));
		assertEquals(ruin(8), breathe(7, Blocks.f_50652_.m_49966_(), 0, POS));
	}

	@Test
	void chancesDependOnRainAndOpenSky() {
		var draws = new Draws(0);
		var ruinChance = AwokenWorldApi.SUPPLIER.get().getProbabilities().get(breath(7));
		Probability.NONE.check(level, POS, draws);
		// Dry weather gives NONE a bound of 2000, and rain over POS's open sky gives 100.
		assertEquals(2000, draws.bound);
		level.raining = true;
		Probability.NONE.check(level, POS, draws);
		assertEquals(100, draws.bound);
		// The ruin chance is 4000 under open rain and 8000 once cobblestone five blocks up hides
		// the sky, as m_46758_ then fails.
		ruinChance.check(level, POS, draws);
		assertEquals(4000, draws.bound);
		level.m_46597_(POS.m_142082_(0, 5, 0), Blocks.f_50652_.m_49966_());
		ruinChance.check(level, POS, draws);
		assertEquals(8000, draws.bound);
	}
}
