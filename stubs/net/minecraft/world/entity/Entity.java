// Stand-in for Minecraft's Entity, not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19789_;
    public boolean f_19794_, f_19864_, f_19862_, f_19863_;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected final net.minecraft.util.RandomSource f_19796_ = net.minecraft.util.RandomSource.m_216327_();
    private boolean onGround, noGravity, shiftKeyDown;
    private RemovalReason removalReason;
    private int remainingFireTicks, ticksFrozen;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        this.bb = makeBoundingBox(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

    // position and box
    private AABB makeBoundingBox(double x, double y, double z) { double w = m_20205_() / 2.0; return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w); }
    public float m_20205_() { return type.m_20678_(); }
    public float m_20206_() { return type.m_20679_(); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); bb = makeBoundingBox(x, y, z); }
    public final void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_20343_(double x, double y, double z) { m_6034_(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_20343_(x, y, z); m_146922_(yRot); m_146926_(xRot); f_19859_ = yRot; f_19860_ = xRot; }
    public final Vec3 m_20182_() { return position; }
    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(m_20185_()), Mth.m_14107_(m_20186_()), Mth.m_14107_(m_20189_())); }
    public final AABB m_20191_() { return bb; }
    public final void m_20011_(AABB box) { bb = box; }
    public float m_20192_() { return 0.85F * m_20206_(); }
    public final double m_20188_() { return m_20186_() + m_20192_(); }
    public final Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    // rotation and look
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float y) { yRot = y; }
    public void m_146926_(float x) { xRot = x; }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    public Vec3 m_20252_(float partial) { return m_20171_(m_146909_(), m_146908_()); }
    protected final Vec3 m_20171_(float xRot, float yRot) {
        double p = Math.toRadians(xRot), y = Math.toRadians(-yRot);
        return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    // motion
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean b) { onGround = b; }
    public boolean m_20163_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_6047_() { return shiftKeyDown; }

    // Moves with simple axis-by-axis collision against block collision boxes (y, then x, then z).
    public void m_6478_(MoverType mover, Vec3 mv) {
        if (f_19794_) { m_6034_(m_20185_() + mv.f_82479_, m_20186_() + mv.f_82480_, m_20189_() + mv.f_82481_); return; }
        double dx = mv.f_82479_, dy = mv.f_82480_, dz = mv.f_82481_;
        AABB b = bb;
        List<AABB> boxes = level.collisionBoxes(new AABB(b.f_82288_ + Math.min(dx, 0), b.f_82289_ + Math.min(dy, 0), b.f_82290_ + Math.min(dz, 0), b.f_82291_ + Math.max(dx, 0), b.f_82292_ + Math.max(dy, 0), b.f_82293_ + Math.max(dz, 0)).m_82400_(1.0E-7));
        double ny = dy; for (AABB o : boxes) ny = clipAxis(1, b, o, ny); b = b.m_82386_(0, ny, 0);
        double nx = dx; for (AABB o : boxes) nx = clipAxis(0, b, o, nx); b = b.m_82386_(nx, 0, 0);
        double nz = dz; for (AABB o : boxes) nz = clipAxis(2, b, o, nz); b = b.m_82386_(0, 0, nz);
        m_6034_(m_20185_() + nx, m_20186_() + ny, m_20189_() + nz);
        f_19862_ = nx != dx || nz != dz; f_19863_ = ny != dy;
        if (dy != 0) onGround = dy < 0 && ny != dy;
        else if (onGround && (nx != 0 || nz != 0)) onGround = !level.collisionBoxes(bb.m_82386_(0, -1.0E-3, 0)).isEmpty();
        if (onGround) f_19789_ = 0; else if (ny < 0) f_19789_ -= (float) ny;
        m_20334_(nx != dx ? 0 : deltaMovement.f_82479_, ny != dy ? 0 : deltaMovement.f_82480_, nz != dz ? 0 : deltaMovement.f_82481_);
    }

    private static double clipAxis(int axis, AABB b, AABB o, double d) {
        double[] bmin = {b.f_82288_, b.f_82289_, b.f_82290_}, bmax = {b.f_82291_, b.f_82292_, b.f_82293_};
        double[] omin = {o.f_82288_, o.f_82289_, o.f_82290_}, omax = {o.f_82291_, o.f_82292_, o.f_82293_};
        for (int i = 0; i < 3; i++) if (i != axis && (bmax[i] <= omin[i] + 1.0E-7 || bmin[i] >= omax[i] - 1.0E-7)) return d;
        if (d > 0 && bmax[axis] <= omin[axis] + 1.0E-7) return Math.min(d, omin[axis] - bmax[axis]);
        if (d < 0 && bmin[axis] >= omax[axis] - 1.0E-7) return Math.max(d, omax[axis] - bmin[axis]);
        return d;
    }

    // ticking and life
    public void m_8119_() { m_6075_(); }
    public void m_6075_() { if (remainingFireTicks > 0) remainingFireTicks--; }
    public boolean m_6084_() { return !m_213877_(); }
    public final boolean m_213877_() { return removalReason != null; }
    public RemovalReason m_146911_() { return removalReason; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_6087_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public int m_20094_() { return remainingFireTicks; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    // world interaction
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return position.m_82557_(e.m_20182_()); }
    public ItemEntity m_19998_(ItemLike item) { return m_5552_(new ItemStack(item), 0.0F); }
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(e);
        return e;
    }

    // saving
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", m_20185_()); tag.m_128347_("Y", m_20186_()); tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128356_("UUIDMost", f_19820_.getMostSignificantBits()); tag.m_128356_("UUIDLeast", f_19820_.getLeastSignificantBits());
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_20343_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_146922_(tag.m_128457_("YRot")); m_146926_(tag.m_128457_("XRot")); f_19859_ = yRot; f_19860_ = xRot;
        f_19789_ = tag.m_128457_("FallDistance");
        onGround = tag.m_128471_("OnGround");
        if (tag.m_128441_("UUIDMost")) f_19820_ = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    @Override public String toString() { return getClass().getSimpleName() + "['" + type + "'/" + id + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]"; }
}
