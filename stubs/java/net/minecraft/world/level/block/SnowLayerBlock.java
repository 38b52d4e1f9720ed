// Stand-in for Minecraft's SnowLayerBlock: only its shape table, which SnowLayerBlockAccessor reads.
package net.minecraft.world.level.block;

import java.util.stream.IntStream;

import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock {
	protected static final VoxelShape[] f_56582_ = IntStream.range(0, 9).mapToObj(layers -> new VoxelShape(layers * 2)).toArray(VoxelShape[]::new);
}
