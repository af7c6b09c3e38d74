// Stand-in for Minecraft's BlockState, not the real class.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return f_61112_; }
    public boolean m_60713_(Block block) { return f_61112_ == block; }
    public boolean m_60795_() { return f_61112_ instanceof AirBlock; }
    public boolean m_247087_() { return f_61112_.properties().replaceable; }
    public FluidState m_60819_() { return f_61112_.m_5888_(this); }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return f_61112_.m_5940_(this, level, pos); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5939_(this, level, pos); }
    public boolean m_60803_() { return f_61112_.m_7899_(this); }
    public int m_60746_(BlockGetter level, BlockPos pos, Direction dir) { return f_61112_.m_6378_(this, level, pos, dir); }
    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { f_61112_.m_6861_(this, level, pos, from, fromPos, moving); }
    public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { f_61112_.m_6807_(this, level, pos, old, moving); }
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) { f_61112_.m_6810_(this, level, pos, newState, moving); }
}
