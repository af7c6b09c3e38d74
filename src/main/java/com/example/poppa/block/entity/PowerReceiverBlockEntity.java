/*
 * Powers a receiver while one recorded player still has a charged hand projectile nearby.
 * tryPowerUp records the player's UUID when such a hand is found around the player. The server
 * tick then searches around the block and clears the owner and unpowers once no matching hand is
 * found. The owner UUID is the only field and is not saved, so after a reload a powered receiver
 * has no owner and unpowers on its first server tick.
 */
package com.example.poppa.block.entity;

import com.example.poppa.HandProjectileEntity;
import com.example.poppa.ModBlockEntities;
import com.example.poppa.ModSounds;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

// Powered by a player whose hand is charged (hooked to a power source); unpowers when no charged hand is left.
public class PowerReceiverBlockEntity extends BlockEntity {
    /**
     * Used by both searches: around the player's box in tryPowerUp and around the block centre in
     * serverTick.
     */
    private static final double HAND_RANGE = 64.0;
    private UUID poweredBy;

    public PowerReceiverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POWER_RECEIVER.get(), pos, state);
    }

    public void tryPowerUp(Player player) {
        Level level = f_58857_;
        // The first check looks near the player, not the block, so the hand only needs to be near
        // the player to start the power.
        if (level == null || !hasChargedHand(level, player.m_20191_().m_82400_(HAND_RANGE), player.m_20148_())) return;
        // The owner is recorded even when the block is already powered, so a later player with a
        // charged hand takes over as the one who keeps it on.
        poweredBy = player.m_20148_();
        BlockState state = level.m_8055_(m_58899_());
        // The insert sound plays only on the step from off to on, not on repeated use while
        // powered.
        if (state.m_61138_(BlockStateProperties.f_61448_) && !state.m_61143_(BlockStateProperties.f_61448_)) {
            level.m_46597_(m_58899_(), state.m_61124_(BlockStateProperties.f_61448_, true));
            level.m_5594_(null, m_58899_(), ModSounds.POWER_INSERT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, PowerReceiverBlockEntity be) {
        // Unpowered receivers skip the search entirely.
        if (!state.m_61143_(BlockStateProperties.f_61448_)) return;
        // A zero-size box at the block centre, grown by HAND_RANGE, so once powered the hand must
        // stay near the receiver itself.
        AABB area = new AABB(pos.m_252807_(), pos.m_252807_()).m_82400_(HAND_RANGE);
        // Power is kept only while the recorded owner, and no other player, has a charged hand in
        // this area.
        if (be.poweredBy != null && hasChargedHand(level, area, be.poweredBy)) return;
        be.poweredBy = null;
        level.m_46597_(pos, state.m_61124_(BlockStateProperties.f_61448_, false));
    }

    // A charged hand whose owner (matched by UUID) is still present.
    private static boolean hasChargedHand(Level level, AABB area, UUID owner) {
        // One match is enough. The hand must be charged and its owner non-null, still present and
        // equal to the given UUID; charged hands of other players do not count.
        return !level.m_6443_(HandProjectileEntity.class, area, hand -> hand.isCharged() && hand.m_19749_() != null
                && !hand.m_19749_().m_213877_() && owner.equals(hand.m_19749_().m_20148_())).isEmpty();
    }
}
