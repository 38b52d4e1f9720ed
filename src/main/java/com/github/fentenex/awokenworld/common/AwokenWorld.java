/*
 * Mod entry point that hooks block and item registration, plus a render-layer setup that runs only
 * on the client, onto the mod event bus. Block registration first forces the API maps to build,
 * then fills and registers the mod's blocks. Item registration does the same for items.
 */
package com.github.fentenex.awokenworld.common;

import com.github.fentenex.awokenworld.api.AwokenWorldApi;
import com.github.fentenex.awokenworld.common.registry.blocks.AwokenWorldBlocks;
import com.github.fentenex.awokenworld.common.registry.items.AwokenWorldItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(AwokenWorld.MOD_ID)
public final class AwokenWorld {
	public static final String MOD_ID = "awokenworld";

	public AwokenWorld() {
		// The client listener is added only on the client distribution.
		var bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.addGenericListener(Block.class, this::registerBlocks);
		bus.addGenericListener(Item.class, this::registerItems);
		if (FMLEnvironment.dist.isClient()) {
			bus.addListener(this::clientInit);
		}
	}

	private void clientInit(FMLClientSetupEvent event) {
		// Gives BARBED_IVY the RenderType.m_110463_ layer. This is reachable only through the
		// listener that is added on the client.
		ItemBlockRenderTypes.setRenderLayer(AwokenWorldBlocks.BARBED_IVY, RenderType.m_110463_());
	}

	private void registerBlocks(RegistryEvent.Register<Block> event) {
		// Builds the maps once every mod is constructed, so other mods call integrate in their
		// constructors. init() is called before BLOCKS is iterated.
		AwokenWorldApi.SUPPLIER.get();
		AwokenWorldBlocks.init();
		AwokenWorldBlocks.BLOCKS.forEach(block -> {
			event.getRegistry().register(block);
		});
	}

	private void registerItems(RegistryEvent.Register<Item> event) {
		// Fills ITEMS before looping over it. Forge fires the block registry event before the item
		// one, so the mod's blocks exist by then.
		AwokenWorldItems.init();
		AwokenWorldItems.ITEMS.forEach(item -> {
			event.getRegistry().register(item);
		});
	}

	/**
	 * Puts path under this mod's namespace: "ruin" gives awokenworld:ruin.
	 */
	public static ResourceLocation createResourceLocation(String path) {
		return new ResourceLocation(MOD_ID, path);
	}
}
