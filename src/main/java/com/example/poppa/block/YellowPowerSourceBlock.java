/*
 * A plain block with two state properties, a powered flag and an element, for a yellow hand to
 * read. It has no block entity or tick of its own, and its default state is powered with the
 * ELECTRIC element.
 */
package com.example.poppa.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

// A YELLOW hand takes the ELEMENT of a powered source as its charge.
public class YellowPowerSourceBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * Stored in the block state under the name element, so each ElementType value is its own state
     * variant.
     */
    public static final EnumProperty<ElementType> ELEMENT = EnumProperty.m_61587_("element", ElementType.class);

    public YellowPowerSourceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must be added to the state definition below before this default state
        // can be built with them.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, true).m_61124_(ELEMENT, ElementType.ELECTRIC));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED, ELEMENT);
    }
}
