/*
 * Keeps a tick countdown for a charged receiver. activateMechanisms sets the count and powers the
 * block, and serverTick lowers it by one per tick; at zero it unpowers the block and plays the
 * run-out sound. The count is the only field and is saved and loaded under PowerTime. The powered
 * flag lives in the block state, and this class changes it only through setPowered.
 */
package com.example.poppa.block.entity;

import com.example.poppa.ModBlockEntities;
import com.example.poppa.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

// Holds charge put in by a hand: powered while the time lasts, counted down by the server ticker.
// The yellow receiver reuses all of it.
public class GreenPowerReceiverBlockEntity extends BlockEntity {
    /**
     * Remaining ticks of power. Zero means idle, and serverTick never lowers it below zero.
     */
    private int powerTime;

    public GreenPowerReceiverBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.GREEN_POWER_RECEIVER.get(), pos, state);
    }

    /**
     * Lets a subclass pass its own block entity type while reusing the whole countdown.
     */
    protected GreenPowerReceiverBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getPowerTime() { return powerTime; }

    public void activateMechanisms(int ticks) {
        // Zero or negative ticks switch the receiver off instead of storing a non-positive time.
        // For example, activateMechanisms(0) unpowers at once.
        if (ticks <= 0) { deactivateMechanisms(); return; }
        // A new charge replaces the remaining time instead of adding to it: with 50 left,
        // activateMechanisms(200) leaves 200.
        powerTime = ticks;
        setPowered(true);
    }

    public void deactivateMechanisms() {
        powerTime = 0;
        setPowered(false);
    }

    private void setPowered(boolean powered) {
        this.m_6596_();
        // With no level yet, the time is still stored but the block state is left untouched.
        if (f_58857_ == null) return;
        BlockState state = f_58857_.m_8055_(m_58899_());
        // Blocks without the powered property are skipped, and the state is written only when its
        // value actually differs.
        if (state.m_61138_(BlockStateProperties.f_61448_) && state.m_61143_(BlockStateProperties.f_61448_) != powered) {
            f_58857_.m_46597_(m_58899_(), state.m_61124_(BlockStateProperties.f_61448_, powered));
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, GreenPowerReceiverBlockEntity be) {
        // Idle receivers return at once, so the run-out sound is not repeated after the count
        // reaches zero.
        if (be.powerTime <= 0) return;
        be.powerTime--;
        be.m_6596_();
        // Only the step from 1 to 0 unpowers and plays the sound. deactivateMechanisms sets zero
        // directly and makes no sound.
        if (be.powerTime == 0) {
            be.setPowered(false);
            level.m_5594_(null, pos, ModSounds.POWER_RUN_OUT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("PowerTime", powerTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Only the count is restored here; the powered flag comes back as part of the block state.
        powerTime = tag.m_128451_("PowerTime");
    }
}
