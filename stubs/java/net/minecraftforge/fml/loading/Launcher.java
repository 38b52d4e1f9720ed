// Stand-in for Forge and the game: loads the mod, posts its events and runs a small world.
package net.minecraftforge.fml.loading;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;

public class Launcher {
	/**
	 * Arguments: the mod class, the number of server ticks, the random tick speed. Verifying a class can load the
	 * game classes that it names, so those load with Game, after Mixin boots.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		MixinHost.boot();
		Game.run(args);
	}

	public static class Game {
		public record Registries(ForgeRegistry<Block> blocks, ForgeRegistry<Item> items) {}

		private static void run(String[] args) throws ReflectiveOperationException {
			var registries = load(args[0]);
			registries.blocks().entries.forEach((name, block) -> System.out.println("block " + name + ", render layer " + ItemBlockRenderTypes.LAYERS.getOrDefault(block, new RenderType("solid")).name()));
			registries.items().entries.forEach((name, item) -> System.out.println("item " + name + ", tab " + item.tab.label + " with icon " + item.tab.m_6976_().item()));
			var level = world(registries.blocks());
			var before = count(level);
			for (int tick = 0; tick < Integer.parseInt(args[1]); tick++) {
				level.tick(Integer.parseInt(args[2]));
			}
			var after = count(level);
			after.keySet().forEach(name -> before.putIfAbsent(name, 0));
			System.out.println("blocks in the world, before and after " + args[1] + " ticks:");
			before.forEach((name, count) -> System.out.println("  " + name + ": " + count + " -> " + after.getOrDefault(name, 0)));
			var entity = (LivingEntity) level.entities.get(0);
			System.out.println("entity in barbed ivy: health " + entity.health + ", effects " + entity.effects.values());
		}

		// Boots Mixin, constructs the mods in order beside minecraft and forge on the client, then posts the events.
		public static Registries load(String... modClasses) throws ReflectiveOperationException {
			MixinHost.boot();
			// The dist is always client here, whereas Forge takes it from the side the game was
			// launched on.
			FMLEnvironment.dist = Dist.CLIENT;
			ModList.get().ids.addAll(List.of("minecraft", "forge"));
			for (var modClass : modClasses) {
				var type = Class.forName(modClass);
				// The id comes from @Mod here; Forge reads mod ids from each mod's mods.toml.
				ModList.get().ids.add(type.getAnnotation(Mod.class).value());
				type.getConstructor().newInstance();
			}
			var bus = FMLJavaModLoadingContext.get().getModEventBus();
			var blocks = new RegistryEvent.Register<>(Block.class);
			var items = new RegistryEvent.Register<>(Item.class);
			bus.post(blocks);
			bus.post(items);
			bus.post(new FMLClientSetupEvent());
			return new Registries(blocks.getRegistry(), items.getRegistry());
		}

		// One rainy chunk: a grass floor with cobblestone, mossy cobblestone and a moss block, an 8-layer Ruin, and
		// a living entity in barbed ivy. The biome's flower feature carries a poppy.
		public static ServerLevel world(ForgeRegistry<Block> blocks) {
			var level = new ServerLevel(new Biome(new BiomeGenerationSettings(List.of(new ConfiguredFeature<>(Blocks.f_50112_.m_49966_())))));
			level.raining = true;
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					level.m_46597_(new BlockPos(x, 1, z), (x < 6 && z < 6 ? Blocks.f_50652_ : x > 11 && z < 2 ? Blocks.f_50079_ : Blocks.f_50440_).m_49966_());
				}
			}
			level.m_46597_(new BlockPos(15, 1, 15), Blocks.f_152544_.m_49966_());
			level.m_46597_(new BlockPos(10, 2, 10), blocks.entries.get(new ResourceLocation("awokenworld", "ruin")).m_49966_().m_61124_(BlockStateProperties.f_61417_, 8));
			level.m_46597_(new BlockPos(4, 2, 12), blocks.entries.get(new ResourceLocation("awokenworld", "barbed_ivy")).m_49966_());
			level.entities.add(new LivingEntity(new BlockPos(4, 2, 12)));
			return level;
		}

		// How many of each block the world holds, air aside, and how many layers of each layered block.
		public static Map<String, Integer> count(ServerLevel level) {
			var counts = new TreeMap<String, Integer>();
			for (var chunk : level.chunks.values()) {
				for (var section : chunk.getSections()) {
					for (int i = 0; i < 4096; i++) {
						var state = section.m_62982_(i & 15, i >> 8, i >> 4 & 15);
						if (!state.m_60713_(Blocks.f_50016_)) {
							counts.merge(state.m_60734_().toString(), 1, Integer::sum);
						}
						if (state.values().containsKey(BlockStateProperties.f_61417_)) {
							counts.merge(state.m_60734_() + " layers", state.m_61143_(BlockStateProperties.f_61417_), Integer::sum);
						}
					}
				}
			}
			return counts;
		}
	}
}
