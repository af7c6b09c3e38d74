// Stand-in for Minecraft's Projectile, not the real class.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); cachedOwner = owner; }
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null) for (Entity e : m_9236_().entities()) if (ownerUUID.equals(e.m_20148_()) && !e.m_213877_()) return cachedOwner = e;
        return null;
    }

    // Normalises, adds gaussian spread of 0.0075 * inaccuracy, scales by velocity and faces the motion.
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double r = Math.PI / 180.0;
        m_6686_(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r), velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0 : m.f_82480_, m.f_82481_));
    }
    protected void m_37283_() {
        Vec3 v = m_20184_();
        if (v.m_82556_() == 0) return;
        f_19860_ = m_146909_(); f_19859_ = m_146908_();
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
    }

    protected boolean m_5603_(Entity e) { return e != this && e != m_19749_() && e.m_6084_() && e.m_6087_(); }
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) { tag.m_128356_("OwnerMost", ownerUUID.getMostSignificantBits()); tag.m_128356_("OwnerLeast", ownerUUID.getLeastSignificantBits()); } }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("OwnerMost")) { ownerUUID = new UUID(tag.m_128454_("OwnerMost"), tag.m_128454_("OwnerLeast")); cachedOwner = null; } }
}
