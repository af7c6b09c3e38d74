// Stand-in for Minecraft's ThrowableProjectile, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) { this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level); m_5602_(shooter); }

    // One step: hit test along the motion (block clip, then nearer pickable entity), hit handlers, then move, drag and gravity.
    @Override public void m_8119_() {
        super.m_8119_();
        HitResult hit = hitTest();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_, y = m_20186_() + v.f_82480_, z = m_20189_() + v.f_82481_;
        m_37283_();
        m_20256_(v.m_82490_(0.99));
        if (!m_20068_()) { Vec3 m = m_20184_(); m_20334_(m.f_82479_, m.f_82480_ - m_7139_(), m.f_82481_); }
        m_6034_(x, y, z);
    }

    protected HitResult hitTest() {
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        BlockHitResult block = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        Entity best = null; Vec3 bestAt = null; double bestD = Double.MAX_VALUE;
        for (Entity e : m_9236_().entities()) {
            if (!m_5603_(e)) continue;
            AABB box = e.m_20191_().m_82400_(0.3);
            Vec3 at = box.m_82371_(from, to).orElse(null);
            if (at != null && from.m_82557_(at) < bestD) { best = e; bestAt = at; bestD = from.m_82557_(at); }
        }
        return best != null ? new EntityHitResult(best, bestAt) : block;
    }

    protected float m_7139_() { return 0.03F; }
}
