// Stand-in for Minecraft's LightBlock, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class LightBlock extends Block {
    public static final IntegerProperty f_153657_ = BlockStateProperties.f_61422_;
    public static final BooleanProperty f_153658_ = BlockStateProperties.f_61362_;

    public LightBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_153657_, 15).m_61124_(f_153658_, false)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153657_, f_153658_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_153658_) ? Fluids.f_76193_.m_76145_() : super.m_5888_(state); }
}
