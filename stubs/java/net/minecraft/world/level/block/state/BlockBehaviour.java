// Stand-in for Minecraft's BlockBehaviour: the overridable block callbacks and the block properties.
package net.minecraft.world.level.block.state;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
	public final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		return new VoxelShape(16);
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor accessor, BlockPos pos, BlockPos neighbouring) {
		return state;
	}

	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}

	public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
		return true;
	}

	public static class Properties {
		public boolean randomTicks, solidRender = true;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * Copies only these two flags; the game's copy also carries material, strength, sound and
		 * more.
		 */
		public static Properties m_60926_(BlockBehaviour block) {
			var properties = new Properties();
			properties.randomTicks = block.properties.randomTicks;
			properties.solidRender = block.properties.solidRender;
			return properties;
		}

		public Properties m_60977_() {
			randomTicks = true;
			return this;
		}

		public Properties noOcclusion() {
			solidRender = false;
			return this;
		}
	}
}
