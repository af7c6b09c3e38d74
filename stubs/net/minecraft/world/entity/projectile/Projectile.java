// Stand-in for Minecraft's Projectile, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }
    /**
     * Returns null once the owner is removed; Minecraft can look a missing owner up again by UUID.
     */
    public Entity m_19749_() { return owner != null && !owner.m_213877_() ? owner : null; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0075 * inaccuracy;
        m_20256_(new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * s, f_19796_.m_188583_() * s, f_19796_.m_188583_() * s).m_82490_(velocity));
        m_37283_();
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    /**
     * Snaps the rotation to the motion; Minecraft eases it from the previous rotation.
     */
    protected void m_37283_() {
        Vec3 v = m_20184_();
        if (v.m_82556_() == 0) return;
        f_19860_ = m_146909_(); f_19859_ = m_146908_();
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
    }

    protected boolean m_5603_(Entity e) { return e != this && e != m_19749_() && e.m_6084_() && e.m_6087_(); }
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult e) m_5790_(e);
        else if (result instanceof BlockHitResult b && b.m_6662_() == HitResult.Type.BLOCK) m_8060_(b);
    }
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}
}
