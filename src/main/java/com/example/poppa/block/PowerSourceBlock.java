package com.example.poppa.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

// The hands tell this block apart by its class.
public class PowerSourceBlock extends Block {
    public PowerSourceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
