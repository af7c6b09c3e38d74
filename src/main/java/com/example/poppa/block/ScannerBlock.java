/*
 * A scanner block that stores the hand colour it accepts, a progress step from 0 to 5 and a
 * powered flag in its block state. activateScanner sets it to powered at full progress and plays
 * the puzzle solved sound. The block acts as a redstone source, giving 15 while powered and 0
 * otherwise. Raising PROGRESS before activation is left to the callers.
 */
package com.example.poppa.block;

import com.example.poppa.HandColor;
import com.example.poppa.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

// A hand of COLOR (or OMNI) held on it raises PROGRESS; at the end it activates and gives a full signal.
public class ScannerBlock extends Block {
    public static final EnumProperty<HandColor> COLOR = EnumProperty.m_61587_("color", HandColor.class);
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * Progress can only be 0 through 5; activateScanner sets it to 5, the top of that range.
     */
    public static final IntegerProperty PROGRESS = IntegerProperty.m_61631_("progress", 0, 5);

    public ScannerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state accepts RED, is unpowered and is at progress 0; another colour needs a
        // different state to be set at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(COLOR, HandColor.RED).m_61124_(POWERED, false).m_61124_(PROGRESS, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(COLOR, POWERED, PROGRESS);
    }

    public void activateScanner(BlockState state, Level level, BlockPos pos) {
        // POWERED and PROGRESS are written in one state update, so neighbours never see a state
        // that is powered with progress below 5. COLOR is kept from the state that was passed in.
        level.m_46597_(pos, state.m_61124_(POWERED, true).m_61124_(PROGRESS, 5));
        // A null player means the sound is sent to every nearby player, including whoever caused
        // the activation.
        level.m_5594_(null, pos, ModSounds.PUZZLE_SOLVED.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Same rule as the receivers: 15 on every side while POWERED, so a scanner that has been
        // activated keeps the signal until something clears POWERED.
        return state.m_61143_(POWERED) ? 15 : 0;
    }
}
