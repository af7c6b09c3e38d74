/*
 * A lemon box block whose only code is to create a LemonBoxBlockEntity at each position. That
 * entity, not the block state, holds whether a lemon is inside.
 */
package com.example.poppa.block;

import com.example.poppa.block.entity.LemonBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// A hand carrying a lemon fills the box (its block entity remembers the lemon).
public class LemonBoxBlock extends Block implements EntityBlock {
    public LemonBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called for each placed box, so every box has its own lemon state.
        return new LemonBoxBlockEntity(pos, state);
    }
}
