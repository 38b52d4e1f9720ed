// Stand-in for Minecraft's Block: its state definition and default state.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
	protected final StateDefinition f_49792_;
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		var builder = new StateDefinition.Builder<Block, BlockState>();
		m_7926_(builder);
		f_49792_ = new StateDefinition(this, builder);
		m_49959_(f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) {
		defaultState = state;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	/**
	 * The default state, with each property that this block shares with the source's block copied from it.
	 */
	public final BlockState m_152465_(BlockState source) {
		var values = new HashMap<>(defaultState.values());
		source.values().forEach(values::replace);
		return new BlockState(this, Map.copyOf(values));
	}
}
