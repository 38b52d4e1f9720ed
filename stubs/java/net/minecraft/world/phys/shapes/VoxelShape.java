// Stand-in for Minecraft's VoxelShape: a box over the whole block, as high as the pixels given.
package net.minecraft.world.phys.shapes;

public record VoxelShape(int height) {}
