// Stand-in for Minecraft's SlabBlock, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;
    public static final BooleanProperty f_56354_ = BlockStateProperties.f_61362_;

    public SlabBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_, f_56354_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) {
        return switch (state.m_61143_(f_56353_)) { case TOP -> Block.m_49796_(0, 8, 0, 16, 16, 16); case BOTTOM -> Block.m_49796_(0, 0, 0, 16, 8, 16); default -> Shapes.m_83144_(); };
    }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_56354_) ? Fluids.f_76193_.m_76145_() : super.m_5888_(state); }
}
