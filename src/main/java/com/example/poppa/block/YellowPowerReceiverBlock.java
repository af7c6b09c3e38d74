/*
 * A receiver block whose block entity is the yellow receiver entity and whose server ticker runs
 * that entity's static tick. The charge countdown and the unpowering therefore come from the green
 * receiver's logic.
 */
package com.example.poppa.block;

import com.example.poppa.ModBlockEntities;
import com.example.poppa.block.entity.YellowPowerReceiverBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// Powered while the ELECTRIC charge a YELLOW hand put in lasts.
public class YellowPowerReceiverBlock extends ReceiverBlock {
    public YellowPowerReceiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new YellowPowerReceiverBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The registered yellow type is passed so serverTicker can compare it with the type asked
        // for. The tick itself is the green receiver's countdown.
        return serverTicker(level, type, ModBlockEntities.YELLOW_POWER_RECEIVER.get(), YellowPowerReceiverBlockEntity::serverTick);
    }
}
