/*
 * A receiver block whose block entity carries a GREEN hand's charge. The block returns its own
 * block entity and, on the server only, a ticker that calls
 * GreenPowerReceiverBlockEntity.serverTick each tick; that tick is where POWERED, inherited from
 * ReceiverBlock, gets changed.
 */
package com.example.poppa.block;

import com.example.poppa.ModBlockEntities;
import com.example.poppa.block.entity.GreenPowerReceiverBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// Powered while the charge a GREEN hand put in lasts.
public class GreenPowerReceiverBlock extends ReceiverBlock {
    public GreenPowerReceiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One block entity per placed receiver; it holds the charge state that the ticker reads.
        return new GreenPowerReceiverBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null on the client or when the type asked for is a different one, so the client
        // never ticks the charge logic.
        return serverTicker(level, type, ModBlockEntities.GREEN_POWER_RECEIVER.get(), GreenPowerReceiverBlockEntity::serverTick);
    }
}
