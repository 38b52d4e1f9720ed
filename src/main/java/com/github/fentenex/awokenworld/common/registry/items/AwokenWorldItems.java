/*
 * Wraps each block from AwokenWorldBlocks in a BlockItem placed in the mod's creative tab. When
 * init runs, each item is named with the same key as its block and appended to ITEMS for
 * registration; a second init call would add duplicates.
 */
package com.github.fentenex.awokenworld.common.registry.items;

import com.github.fentenex.awokenworld.common.AwokenWorld;
import com.github.fentenex.awokenworld.common.registry.blocks.AwokenWorldBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class AwokenWorldItems
{
    public static final List<Item> ITEMS = new ArrayList<>();

    /**
     * Loading this class reads AwokenWorldBlocks fields and creates the tab; the tab refers back
     * to BARBED_IVY only inside m_6976_, so no cycle arises while these fields are initialised.
     */
    public static final Item RUIN = new BlockItem(AwokenWorldBlocks.RUIN, createProperties());
    public static final Item BARBED_IVY = new BlockItem(AwokenWorldBlocks.BARBED_IVY, createProperties());

    private AwokenWorldItems() {
    }

    public static void init()
    {
        register("ruin", RUIN);
        register("barbed_ivy", BARBED_IVY);
    }

    private static void register(String key, Item item)
    {
        item.setRegistryName(AwokenWorld.createResourceLocation(key));

        ITEMS.add(item);
    }

    private static Item.Properties createProperties()
    {
        return new Item.Properties().m_41491_(AwokenWorldCreativeModeTabs.AWOKEN_WORLD);
    }
}
