/*
 * A power source block that starts out powered and can be switched off for a fixed cooldown.
 * Callers use startCooldown, which unpowers the block and schedules a block tick; when that tick
 * arrives, m_213897_ powers it again. The block has no block entity, and the scheduled tick is the
 * only thing that restores power.
 */
package com.example.poppa.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class GreenPowerSourceBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * 100 ticks is five seconds at the normal twenty ticks per second.
     */
    private static final int COOLDOWN_TICKS = 100;

    public GreenPowerSourceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A freshly placed source is powered, ready to be used at once.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    // Unpowers the source; the scheduled tick powers it again.
    public void startCooldown(Level level, BlockPos pos, BlockState state) {
        level.m_46597_(pos, state.m_61124_(POWERED, false));
        // Unpowers first and then schedules, so the tick always finds an unpowered state to
        // restore. Calling it again while cooling down sets the state again and asks for another
        // tick after 100 more ticks.
        level.m_186460_(pos, this, COOLDOWN_TICKS);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The guard skips the write if the block is already powered, which avoids an extra block
        // update when a stray tick arrives.
        if (!state.m_61143_(POWERED)) level.m_46597_(pos, state.m_61124_(POWERED, true));
    }
}
