// Stand-in for Minecraft's BlockEntity, not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    protected Level f_58857_;

    /**
     * The state is discarded, whereas Minecraft's BlockEntity stores it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.pos = pos; }
    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public void m_6596_() {}
    public BlockPos m_58899_() { return pos; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockEntityType<?> m_58903_() { return type; }
}
