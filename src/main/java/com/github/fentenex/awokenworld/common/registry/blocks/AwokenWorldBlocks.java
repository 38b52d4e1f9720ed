/*
 * Builds the mod's two blocks as static fields. When init is called, each block gets a registry
 * name from AwokenWorld.createResourceLocation and is collected in BLOCKS for later registration;
 * the list stays empty until then.
 */
package com.github.fentenex.awokenworld.common.registry.blocks;

import com.github.fentenex.awokenworld.common.AwokenWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class AwokenWorldBlocks
{
    /**
     * Filled only by register, and each init call appends again, so a second call adds duplicates.
     */
    public static final List<Block> BLOCKS = new ArrayList<>();

    public static final Block RUIN = new Ruin(BlockBehaviour.Properties.m_60926_(Blocks.f_49994_).m_60977_());
    public static final Block BARBED_IVY = new BushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_))
    {
        @Override
        public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity)
        {
            // Only living entities are affected, and only when their f_19797_ value is a multiple
            // of 15 and the m_6469_ call with 1 damage returns true; the && order means damage is
            // attempted only on those ticks.
            if (entity instanceof LivingEntity livingEntity && livingEntity.f_19797_ % 15 == 0 &&
                    livingEntity.m_6469_(DamageSource.f_19314_, 1))
            {
                Random random = ThreadLocalRandom.current();

                // Once the damage has gone through, a 1 in 25 chance applies the effect with
                // duration 150 and amplifier 1.
                if (random.nextInt(25) == 0)
                {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 150, 1));
                }
            }
        }
    };

    private AwokenWorldBlocks() {
    }

    public static void init()
    {
        register("ruin", RUIN);
        register("barbed_ivy", BARBED_IVY);
    }

    private static void register(String key, Block block)
    {
        block.setRegistryName(AwokenWorld.createResourceLocation(key));

        AwokenWorldBlocks.BLOCKS.add(block);
    }
}
