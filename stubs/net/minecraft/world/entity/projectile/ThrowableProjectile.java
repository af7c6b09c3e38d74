// Stand-in for Minecraft's ThrowableProjectile, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) { this(type, level); m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_()); m_5602_(shooter); }

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        double bestD = Double.MAX_VALUE;
        // Scans every entity in the level; Minecraft checks only those near the path.
        for (Entity e : m_9236_().entities()) {
            Vec3 at = m_5603_(e) ? e.m_20191_().m_82400_(0.3).m_82371_(from, to).orElse(null) : null;
            if (at != null && from.m_82557_(at) < bestD) { hit = new EntityHitResult(e, at); bestD = from.m_82557_(at); }
        }
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        Vec3 v = m_20184_(), p = m_20182_().m_82549_(v);
        m_37283_();
        // Always decays by 0.99; Minecraft uses 0.8 in water.
        v = v.m_82490_(0.99);
        m_20334_(v.f_82479_, v.f_82480_ - (m_20068_() ? 0 : m_7139_()), v.f_82481_);
        m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
    }
    protected float m_7139_() { return 0.03F; }
}
