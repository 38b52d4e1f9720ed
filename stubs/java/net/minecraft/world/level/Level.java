// Stand-in for Minecraft's Level: blocks kept in chunk sections, rain, open sky and one biome.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level implements LevelAccessor {
	public static final int SECTIONS = 4;
	public final Map<ChunkPos, LevelChunk> chunks = new LinkedHashMap<>();
	public final Biome biome;
	public boolean raining;

	public Level(Biome biome) {
		this.biome = biome;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		var chunk = chunks.get(new ChunkPos(pos));
		// Outside heights 0 to 63 this gives plain air; the game gives void air out of build
		// height.
		if (chunk == null || pos.y() < 0 || pos.y() >= SECTIONS * 16) {
			return Blocks.f_50016_.m_49966_();
		}
		return chunk.getSections()[pos.y() >> 4].m_62982_(pos.x() & 15, pos.y() & 15, pos.z() & 15);
	}

	/**
	 * Stores the state, then lets each of the six neighbours update its shape and stores a changed result.
	 */
	public boolean m_46597_(BlockPos pos, BlockState state) {
		if (pos.y() < 0 || pos.y() >= SECTIONS * 16) {
			return false;
		}
		chunks.computeIfAbsent(new ChunkPos(pos), LevelChunk::new).getSections()[pos.y() >> 4].set(pos.x() & 15, pos.y() & 15, pos.z() & 15, state);
		for (var direction : Direction.values()) {
			var neighbouring = pos.m_142300_(direction);
			var neighbour = m_8055_(neighbouring);
			var updated = neighbour.m_60734_().m_7417_(neighbour, direction.opposite(), state, this, neighbouring, pos);
			if (!updated.equals(neighbour)) {
				m_46597_(neighbouring, updated);
			}
		}
		return true;
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60713_(Blocks.f_50016_);
	}

	public boolean m_46758_(BlockPos pos) {
		return raining && m_45527_(pos);
	}

	/**
	 * Open sky: only air above pos.
	 */
	public boolean m_45527_(BlockPos pos) {
		// Only air counts as open here; the game judges open sky by sky light.
		for (int y = pos.y() + 1; y < SECTIONS * 16; y++) {
			if (!m_46859_(new BlockPos(pos.x(), y, pos.z()))) {
				return false;
			}
		}
		return true;
	}

	public Biome m_46857_(BlockPos pos) {
		return biome;
	}
}
