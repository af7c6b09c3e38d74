package com.example.poppa.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

// The hands tell this block apart by its class.
public class ElectricPoleBlock extends Block {
    public ElectricPoleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
