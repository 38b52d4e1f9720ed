// Stand-in for Minecraft's BlockStateProperties: layers (f_61417_) and waterlogged.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BlockStateProperties {
	public static final Property<Integer> f_61417_ = new Property<>("layers", List.of(1, 2, 3, 4, 5, 6, 7, 8));
	public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", List.of(false, true));
}
