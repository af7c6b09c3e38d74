/*
 * A throwable projectile that shows the lemon block's item. On the server, a block hit places a
 * lemon block beside the face that was hit when that spot allows it, and drops a lemon otherwise.
 * An entity hit always drops one, and the general hit handler removes the projectile on the
 * server.
 */
package com.example.poppa.entity;

import com.example.poppa.ModBlocks;
import com.example.poppa.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

// A lemon thrown by the LIMON hand: set down as a block where it lands, else dropped as an item.
public class ThrownLemonEntity extends ThrowableItemProjectile {
    public ThrownLemonEntity(EntityType<? extends ThrownLemonEntity> type, Level level) {
        super(type, level);
    }

    public ThrownLemonEntity(Level level, LivingEntity shooter) {
        super(ModEntities.THROWN_LEMON.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModBlocks.LEMON.get().m_5456_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // Clients return here, so placing and dropping happen only on the server.
        if (m_9236_().f_46443_) return;
        // The neighbour on the side that was hit; hitting the top face of a floor targets the
        // block above it.
        BlockPos target = result.m_82425_().m_121945_(result.m_82434_());
        if (m_9236_().m_8055_(target).m_247087_()) m_9236_().m_46597_(target, ModBlocks.LEMON.get().m_49966_());
        else this.m_19998_(ModBlocks.LEMON.get());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!m_9236_().f_46443_) this.m_19998_(ModBlocks.LEMON.get());
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal is done on the server only, whatever was hit.
        if (!m_9236_().f_46443_) this.m_146870_();
    }
}
