// Stand-in for Minecraft's AirBlock, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class AirBlock extends Block {
    public AirBlock(Properties properties) { super(properties); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
}
