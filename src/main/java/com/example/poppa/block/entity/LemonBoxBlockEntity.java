/*
 * Holds one flag per box, whether a lemon is inside, saved and loaded under HasLemon. setHasLemon
 * changes it and calls m_6596_ every time, even when the value does not change.
 */
package com.example.poppa.block.entity;

import com.example.poppa.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LemonBoxBlockEntity extends BlockEntity {
    private boolean hasLemon;

    public LemonBoxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LEMON_BOX.get(), pos, state);
    }

    public boolean hasLemon() { return hasLemon; }

    public void setHasLemon(boolean hasLemon) {
        this.hasLemon = hasLemon;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("HasLemon", hasLemon);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Read back under the same key that the save method writes.
        hasLemon = tag.m_128471_("HasLemon");
    }
}
