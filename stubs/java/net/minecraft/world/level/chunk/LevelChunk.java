// Stand-in for Minecraft's LevelChunk: its position and its sections.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk {
	private final ChunkPos pos;
	private final LevelChunkSection[] sections = new LevelChunkSection[Level.SECTIONS];

	public LevelChunk(ChunkPos pos) {
		this.pos = pos;
		for (int i = 0; i < sections.length; i++) {
			sections[i] = new LevelChunkSection(i << 4);
		}
	}

	public ChunkPos getPos() {
		return pos;
	}

	public LevelChunkSection[] getSections() {
		return sections;
	}
}
