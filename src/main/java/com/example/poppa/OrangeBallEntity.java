/*
 * A throwable projectile that deals damage to the entity it strikes and then removes itself. It
 * can be built from the registered type when spawned by the registry, or from a shooter, which
 * sets the owner used for the damage source. On a hit, the vanilla hit dispatch runs first, so
 * damage from the entity hit is applied before removal.
 */
package com.example.poppa;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

// The orange hand's ball: 2 thrown damage to an entity it hits; gone on any hit.
public class OrangeBallEntity extends ThrowableItemProjectile {
    /**
     * Used by the entity type factory in ModEntities when the game spawns the ball from data
     * rather than from a shooter.
     */
    public OrangeBallEntity(EntityType<? extends OrangeBallEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Takes its type from ModEntities.ORANGE_BALL, so it may only be called after the entity
     * registry has been filled.
     */
    public OrangeBallEntity(Level level, LivingEntity shooter) {
        super(ModEntities.ORANGE_BALL.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Runs on the server only, so the 2.0 damage is applied once and not again on the client.
        // The source is a thrown one with this ball as the direct entity and its owner as the
        // attacker.
        if (!m_9236_().f_46443_) result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 2.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // super.m_6532_ has already routed the hit to m_5790_, so discarding here happens after
        // the damage. Block hits also end the ball.
        if (!m_9236_().f_46443_) this.m_146870_();
    }
}
