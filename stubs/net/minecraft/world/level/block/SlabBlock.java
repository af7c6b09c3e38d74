// Stand-in for Minecraft's SlabBlock, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

/**
 * Only shape and fluid are overridden here; Minecraft's SlabBlock also handles placement, stacking
 * into a double slab and water-logging.
 */
public class SlabBlock extends Block {
    public SlabBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_61397_, SlabType.BOTTOM).m_61124_(f_61362_, false)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_61397_, f_61362_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) {
        SlabType t = state.m_61143_(f_61397_);
        return t == SlabType.DOUBLE ? Shapes.m_83144_() : t == SlabType.TOP ? Shapes.m_83048_(0, 0.5, 0, 1, 1, 1) : Shapes.m_83048_(0, 0, 0, 1, 0.5, 1);
    }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_61362_) ? Fluids.f_76193_.m_76145_() : super.m_5888_(state); }
}
