/*
 * Common base for the three receiver blocks. It defines a POWERED state that starts false,
 * declares the block a redstone source and turns POWERED into a signal of 15 or 0 on every side.
 * Subclasses provide the block entity and use serverTicker to attach their tick method for the
 * server only. Each subclass's block entity tick is what sets POWERED.
 */
package com.example.poppa.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// Shared by the three receivers: POWERED (full redstone signal) and a server-only block entity ticker.
public abstract class ReceiverBlock extends Block implements EntityBlock {
    /**
     * This is the vanilla "powered" property, so models and other code reading that key see the
     * same state.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    protected ReceiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Receivers are placed unpowered and give no signal until a tick sets POWERED.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Without this, neighbouring redstone would not ask for m_6378_ at all.
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The side asked about does not matter; a powered receiver gives 15 in every direction.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends BlockEntity, E extends BlockEntity> BlockEntityTicker<T> serverTicker(Level level, BlockEntityType<T> type, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        // The unchecked cast holds because the ticker is only returned when type is the same
        // object as expected, so T and E name the same block entity class. On the client, or for
        // any other type, it returns null so that no ticker runs.
        return !level.f_46443_ && type == expected ? (BlockEntityTicker<T>) ticker : null;
    }
}
