/*
 * A gel block with a single frozen flag in its block state. It defaults to not frozen; other code
 * flips the flag.
 */
package com.example.poppa.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PoppyGelBlock extends Block {
    /**
     * A custom boolean property named "frozen", which is the key written in block state data and
     * model files.
     */
    public static final BooleanProperty FROZEN = BooleanProperty.m_61465_("frozen");

    public PoppyGelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state sets FROZEN to false, so placed gel starts unfrozen.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FROZEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FROZEN);
    }
}
