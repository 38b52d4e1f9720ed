/*
 * Creates the mod's creative tab with the label key awokenworld:awokenworld, whose m_6976_ returns
 * a fresh stack of the barbed ivy item on every call.
 */
package com.github.fentenex.awokenworld.common.registry.items;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class AwokenWorldCreativeModeTabs
{
    public static final CreativeModeTab AWOKEN_WORLD = new CreativeModeTab("awokenworld:awokenworld")
    {
        @Override
        public ItemStack m_6976_()
        {
            return new ItemStack(AwokenWorldItems.BARBED_IVY);
        }
    };

    private AwokenWorldCreativeModeTabs() {
    }
}
