// Stand-in for Minecraft's ServerLevel: the server tick, with tickChunk's random ticks and the entities' ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class ServerLevel extends Level {
	public final Random random = new Random();
	public final List<Entity> entities = new ArrayList<>();
	private final ProfilerFiller profiler = new ProfilerFiller() {};

	public ServerLevel(Biome biome) {
		super(biome);
	}

	/**
	 * Unlike the game, entities here only get f_19797_ raised and m_7892_ of the block at their
	 * position called.
	 */
	public void tick(int randomTickSpeed) {
		for (var chunk : List.copyOf(chunks.values())) {
			m_8714_(chunk, randomTickSpeed);
		}
		for (var entity : entities) {
			entity.f_19797_++;
			var state = m_8055_(entity.pos);
			state.m_60734_().m_7892_(state, this, entity.pos, entity);
		}
	}

	/**
	 * ServerLevelMixin captures these locals in this order; keep them as they are.
	 */
	public void m_8714_(LevelChunk chunk, int randomTickSpeed) {
		ChunkPos chunkPos = chunk.getPos();
		// Unused here; the game also spawns lightning, snow and ice.
		boolean raining = this.raining;
		int minBlockX = chunkPos.getMinBlockX();
		int minBlockZ = chunkPos.getMinBlockZ();
		ProfilerFiller profilerFiller = this.profiler;
		for (LevelChunkSection section : chunk.getSections()) {
			int minBlockY = section.bottomBlockY();
			for (int i = 0; i < randomTickSpeed; i++) {
				BlockPos pos = new BlockPos(minBlockX + random.nextInt(16), minBlockY + random.nextInt(16), minBlockZ + random.nextInt(16));
				BlockState state = section.m_62982_(pos.m_123341_() - minBlockX, pos.m_123342_() - minBlockY, pos.m_123343_() - minBlockZ);
				if (state.m_60734_().properties.randomTicks) {
					state.m_60734_().m_7455_(state, this, pos, random);
				}
			}
		}
	}
}
