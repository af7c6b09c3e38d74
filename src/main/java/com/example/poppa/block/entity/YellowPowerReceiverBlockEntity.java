package com.example.poppa.block.entity;

import com.example.poppa.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Same charge handling as the green receiver, on its own block entity type.
public class YellowPowerReceiverBlockEntity extends GreenPowerReceiverBlockEntity {
    public YellowPowerReceiverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.YELLOW_POWER_RECEIVER.get(), pos, state);
    }
}
