// Stand-in for Minecraft's Entity: its tick count (f_19797_) and the block position it stands at.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
	public int f_19797_;
	public final BlockPos pos;

	public Entity(BlockPos pos) {
		this.pos = pos;
	}
}
