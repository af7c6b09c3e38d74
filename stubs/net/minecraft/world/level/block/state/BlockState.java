// Stand-in for Minecraft's BlockState, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Direction;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public Block m_60734_() { return f_61112_; }
    public boolean m_60713_(Block block) { return f_61112_ == block; }
    public boolean m_60795_() { return f_61112_ == Blocks.f_50016_; }
    public boolean m_247087_() { return f_61112_.f_60439_.replaceable; }
    public FluidState m_60819_() { return f_61112_.m_5888_(this); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5940_(this, level, pos); }
    public int m_60746_(BlockGetter level, BlockPos pos, Direction dir) { return f_61112_.m_6378_(this, level, pos, dir); }
}
