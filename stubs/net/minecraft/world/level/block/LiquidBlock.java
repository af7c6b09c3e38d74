// Stand-in for Minecraft's LiquidBlock (water only), not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;

    public LiquidBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_54688_, 0)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54688_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
    @Override public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
}
