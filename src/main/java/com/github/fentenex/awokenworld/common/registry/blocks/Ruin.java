/*
 * Defines a layered falling block whose layer count, held in a block state property, sets its
 * shape and governs how layers move between neighbouring positions. On a server level, neighbour
 * updates pour layers into a Ruin at pos.m_7495_() until that one holds 8. m_7455_ spreads layers
 * sideways at random, either placing a one-layer block into a position that passes m_46859_ or
 * topping up a smaller Ruin neighbour.
 */
package com.github.fentenex.awokenworld.common.registry.blocks;

import com.github.fentenex.awokenworld.common.mixin.SnowLayerBlockAccessor;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Ruin extends FallingBlock
{
    /**
     * Indexed directly by layer count, using the table that SnowLayerBlockAccessor exposes.
     */
    private static final VoxelShape[] SHAPE_BY_LAYER;

    public Ruin(BlockBehaviour.Properties properties)
    {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61417_, 1));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        return SHAPE_BY_LAYER[getLayers(state)];
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor accessor, BlockPos pos, BlockPos neighbouring)
    {
        if (accessor instanceof ServerLevel level)
        {
            // Only a ServerLevel is handled, because pileLayers needs one; other accessors go
            // straight to the superclass.
            pileLayers(level, pos, pos.m_7495_(), state);
        }

        return super.m_7417_(state, direction, neighbour, accessor, pos, neighbouring);
    }

    @Override
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
    {
        for (Direction direction : Direction.Plane.HORIZONTAL)
        {
            // Each horizontal direction gets its own 1 in 25 chance on every call.
            if (random.nextInt(25) == 0)
            {
                // Read again, as an earlier direction may have changed this block.
                state = level.m_8055_(pos);
                // If the block is no longer a Ruin, a count of 0 makes both branches below fail.
                int layers = state.m_60713_(this) ? getLayers(state) : 0;
                BlockPos neighbouring = pos.m_142300_(direction);

                if (layers > 1)
                {
                    // With 2 or more layers, one layer moves into a position that passes m_46859_,
                    // placed there as a new block in its m_49966_ state.
                    if (level.m_46859_(neighbouring))
                    {
                        level.m_46597_(neighbouring, m_49966_());
                        level.m_46597_(pos, setLayers(state, layers - 1));
                    }
                    else if (layers > 2)
                    {
                        BlockState neighbour = level.m_8055_(neighbouring);

                        if (neighbour.m_60713_(this))
                        {
                            int neighbourLayers = getLayers(neighbour);

                            // Layers only flow to a smaller pile, and only when this block has 3
                            // or more; for example 5 here and 3 next door becomes 4 and 4.
                            // removeLayers runs while the argument is evaluated, so this position
                            // is written first.
                            if (neighbourLayers < 8 && neighbourLayers < layers)
                            {
                                level.m_46597_(neighbouring, setLayers(neighbour, neighbourLayers + removeLayers(level, state, pos)));
                            }
                        }
                    }
                }
            }
        }
    }

    private void pileLayers(ServerLevel level, BlockPos pos, BlockPos neighbouring, BlockState state)
    {
        BlockState neighbour = level.m_8055_(neighbouring);

        if (neighbour.m_60713_(this))
        {
            int neighbourLayers = getLayers(neighbour);
            // Example: 5 layers here over a neighbour with 6 needs 2, leaving 3 here and 8 there.
            // With 1 layer over 6, remaining is -1, so this block becomes the Blocks.f_50016_
            // state and only its single layer moves, making 7.
            int required = 8 - neighbourLayers;

            if (required > 0)
            {
                int layers = getLayers(state);
                int remaining = layers - required;

                if (remaining <= 0)
                {
                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    required = layers;
                }
                else
                {
                    level.m_46597_(pos, state.m_61124_(BlockStateProperties.f_61417_, remaining));
                }

                level.m_46597_(neighbouring, neighbour.m_61124_(BlockStateProperties.f_61417_, neighbourLayers + required));
            }
        }
    }

    private static int removeLayers(ServerLevel level, BlockState state, BlockPos pos)
    {
        // Takes one layer. When none are left, the position gets the Blocks.f_50016_ state and the
        // return is the original count, so a caller here with 3 or more layers always gets 1.
        int layers = getLayers(state) - 1;
        int removed = 1;
        BlockState updatedState = setLayers(state, layers);

        if (layers <= 0)
        {
            updatedState = Blocks.f_50016_.m_49966_();
            removed = getLayers(state);
        }

        level.m_46597_(pos, updatedState);

        return removed;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(BlockStateProperties.f_61417_);
    }

    private static int getLayers(BlockState state)
    {
        return state.m_61143_(BlockStateProperties.f_61417_);
    }

    private static BlockState setLayers(BlockState state, int layers)
    {
        return state.m_61124_(BlockStateProperties.f_61417_, layers);
    }

    static
    {
        SHAPE_BY_LAYER = SnowLayerBlockAccessor.getShapeByLayer();
    }
}
