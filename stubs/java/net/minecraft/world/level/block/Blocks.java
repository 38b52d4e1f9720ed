// Stand-in for Minecraft's Blocks: the game's blocks that the mod names, under their minecraft: names.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.BlockBehaviour.Properties.of;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
	public static final Block f_50016_ = block("air", false);
	public static final Block f_49994_ = register("gravel", new FallingBlock(of()));
	public static final Block f_50112_ = register("poppy", new BushBlock(of().noOcclusion()));
	public static final Block f_50034_ = register("grass", new BushBlock(of().noOcclusion()));
	public static final Block f_50035_ = register("fern", new BushBlock(of().noOcclusion()));
	public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(of().noOcclusion()));
	public static final Block f_50360_ = register("large_fern", new DoublePlantBlock(of().noOcclusion()));
	/**
	 * A plain block here, without the random ticks and spreading of the game's grass block.
	 */
	public static final Block f_50440_ = block("grass_block", true);
	public static final Block f_50599_ = block("podzol", true);
	public static final Block f_50652_ = block("cobblestone", true);
	public static final Block f_50409_ = waterloggable("cobblestone_slab");
	public static final Block f_50157_ = waterloggable("cobblestone_stairs");
	public static final Block f_50274_ = waterloggable("cobblestone_wall");
	public static final Block f_50079_ = block("mossy_cobblestone", true);
	public static final Block f_50647_ = waterloggable("mossy_cobblestone_slab");
	public static final Block f_50633_ = waterloggable("mossy_cobblestone_stairs");
	public static final Block f_50275_ = waterloggable("mossy_cobblestone_wall");
	public static final Block f_50222_ = block("stone_bricks", true);
	public static final Block f_50223_ = block("mossy_stone_bricks", true);
	public static final Block f_50411_ = waterloggable("stone_brick_slab");
	public static final Block f_50645_ = waterloggable("mossy_stone_brick_slab");
	public static final Block f_50194_ = waterloggable("stone_brick_stairs");
	public static final Block f_50631_ = waterloggable("mossy_stone_brick_stairs");
	public static final Block f_50609_ = waterloggable("stone_brick_wall");
	public static final Block f_50607_ = waterloggable("mossy_stone_brick_wall");
	public static final Block f_152543_ = block("moss_carpet", false);
	public static final Block f_152544_ = block("moss_block", true);
	/**
	 * No properties here; the game's cave vines carry an age and berries.
	 */
	public static final Block f_152538_ = block("cave_vines", false);

	private static Block block(String name, boolean solidRender) {
		return register(name, new Block(solidRender ? of() : of().noOcclusion()));
	}

	private static Block register(String name, Block block) {
		block.setRegistryName(new ResourceLocation("minecraft", name));
		return block;
	}

	/**
	 * Slabs, stairs and walls: not full cubes, and waterloggable.
	 */
	private static Block waterloggable(String name) {
		// Waterlogged is the only property here; the game's slabs, stairs and walls also hold
		// shape properties.
		return register(name, new Block(of().noOcclusion()) {
			@Override
			protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
				builder.m_61104_(BlockStateProperties.WATERLOGGED);
			}
		});
	}
}
