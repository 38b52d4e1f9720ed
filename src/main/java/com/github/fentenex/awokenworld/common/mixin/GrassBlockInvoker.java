/*
 * Exposes the static getBlockState(Random, BlockPos, ConfiguredFeature) of GrassBlock through a
 * Mixin invoker, so other code can call it as GrassBlockInvoker.getBlockState.
 */
package com.github.fentenex.awokenworld.common.mixin;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GrassBlock.class)
public interface GrassBlockInvoker
{
    @Invoker("getBlockState")
    static <U extends FeatureConfiguration> BlockState getBlockState(Random random,
                                                                     BlockPos position,
                                                                     ConfiguredFeature<U, ?> configuredFeature)
    {
        // Mixin replaces this body with a call to the target method, so reaching the throw means
        // the mixin was not applied.
        throw new AssertionError();
    }
}
