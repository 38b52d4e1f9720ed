// Stand-in for Minecraft's ProfilerFiller: tickChunk holds one; nothing is profiled here.
package net.minecraft.util.profiling;

/**
 * Empty, unlike the game's profiler interface.
 */
public interface ProfilerFiller {}
