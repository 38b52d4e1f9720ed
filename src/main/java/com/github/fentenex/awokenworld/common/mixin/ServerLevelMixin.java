/*
 * Hooks chunk ticking in ServerLevel so that each time a block state is read from a chunk section,
 * every breath whose predicate accepts that state gets a chance to act on it. The api supplies two
 * maps keyed by Breath: predicates that select the states a breath applies to, and probabilities
 * that gate how often it fires. The probability check runs only after the predicate passes.
 */
package com.github.fentenex.awokenworld.common.mixin;

import com.github.fentenex.awokenworld.api.AwokenWorldApi;
import com.github.fentenex.awokenworld.api.Breath;
import com.github.fentenex.awokenworld.api.Probability;
import com.google.common.collect.ImmutableMap;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(ServerLevel.class)
public class ServerLevelMixin
{
    /**
     * Runs just after each call to the section's getBlockState(III) inside tickChunk;
     * CAPTURE_FAILHARD makes loading fail if the captured locals below stop matching the method's
     * locals in order and type.
     */
    @Inject(method = "tickChunk",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/world/level/chunk/LevelChunkSection;getBlockState(III)Lnet/minecraft/world/level/block/state/BlockState;",
                     shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILHARD)
    @SuppressWarnings("unused")
    public void tickChunk(LevelChunk levelChunk,
                          int randomTickSpeed,
                          CallbackInfo ci,
                          ChunkPos chunkPos,
                          boolean raining,
                          int minBlockX,
                          int minBlockZ,
                          ProfilerFiller profilerFiller,
                          LevelChunkSection[] sections,
                          int sectionCount,
                          int sectionIndex,
                          LevelChunkSection levelChunkSection,
                          int minBlockY,
                          int unused,
                          BlockPos blockPos)
    {
        AwokenWorldApi api = AwokenWorldApi.SUPPLIER.get();

        ImmutableMap<Breath, Predicate<BlockState>> breaths = api.getBreaths();
        ImmutableMap<Breath, Probability> probabilities = api.getProbabilities();

        // The double cast is needed because the compiler sees this mixin class, while at runtime
        // this is the ServerLevel instance.
        ServerLevel level = (ServerLevel) (Object) this;
        Random random = ThreadLocalRandom.current();

        BlockPos mutablePos = blockPos.m_122032_();
        // The value returned by the targeted call is not among the captured locals, so the state
        // is read again from the section, at blockPos offset by the captured minimum coordinates.
        BlockState state = levelChunkSection.m_62982_(blockPos.m_123341_() - minBlockX,
                                                     blockPos.m_123342_() - minBlockY,
                                                     blockPos.m_123343_() - minBlockZ);
        breaths.forEach((breath, predicate) ->
        {
            // A breath with no probability entry falls back to Probability.NONE.
            Probability probability = probabilities.getOrDefault(breath, Probability.NONE);

            if (predicate.test(state) && probability.check(level, mutablePos, random))
            {
                breath.breathe(level, state, mutablePos, random);
            }
        });
    }
}
