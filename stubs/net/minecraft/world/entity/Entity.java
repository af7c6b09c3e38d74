// Stand-in for Minecraft's Entity, not the real class.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int lastId;
    public enum RemovalReason { DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot, xRot;
    public float f_19859_, f_19860_, f_19789_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19794_, f_19864_;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private boolean onGround, noGravity;
    private RemovalReason removalReason;
    private int remainingFireTicks, ticksFrozen;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_6034_(0, 0, 0); f_19804_ = new SynchedEntityData(this); m_8097_(); }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); double w = type.m_20678_() / 2.0; bb = new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w); }
    public final void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public final Vec3 m_20182_() { return position; }
    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public final AABB m_20191_() { return bb; }
    public float m_20192_() { return 0.85F * type.m_20679_(); }
    public final double m_20188_() { return m_20186_() + m_20192_(); }
    public final Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float y) { yRot = y; }
    public void m_146926_(float x) { xRot = x; }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    /**
     * The partial-tick argument is ignored; Minecraft uses it to interpolate between the old and
     * current rotation.
     */
    public Vec3 m_20252_(float partial) { double p = Math.toRadians(xRot), y = Math.toRadians(-yRot); return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean m_20096_() { return onGround; }
    /**
     * Always false here; Minecraft reads the entity's crouching flag.
     */
    public boolean m_6047_() { return false; }

    /**
     * Clips along y, then x, then z, with no step-up; Minecraft orders x and z by size and lets
     * entities step up onto low blocks.
     */
    public void m_6478_(MoverType mover, Vec3 mv) {
        double dx = mv.f_82479_, dy = mv.f_82480_, dz = mv.f_82481_;
        if (f_19794_) { m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz); return; }
        List<AABB> boxes = level.collisionBoxes(bb.m_82367_(bb.m_82386_(dx, dy, dz)).m_82400_(1.0E-7));
        double ny = clip(1, bb, boxes, dy), nx = clip(0, bb.m_82386_(0, ny, 0), boxes, dx), nz = clip(2, bb.m_82386_(nx, ny, 0), boxes, dz);
        m_6034_(m_20185_() + nx, m_20186_() + ny, m_20189_() + nz);
        if (dy != 0) onGround = dy < 0 && ny != dy;
        else if (onGround && (nx != 0 || nz != 0)) onGround = !level.collisionBoxes(bb.m_82386_(0, -1.0E-3, 0)).isEmpty();
        if (onGround) f_19789_ = 0; else if (ny < 0) f_19789_ -= (float) ny;
        m_20334_(nx != dx ? 0 : deltaMovement.f_82479_, ny != dy ? 0 : deltaMovement.f_82480_, nz != dz ? 0 : deltaMovement.f_82481_);
    }
    private static double clip(int k, AABB box, List<AABB> others, double d) {
        double[] b = {box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_};
        next: for (AABB ob : others) {
            double[] o = {ob.f_82288_, ob.f_82289_, ob.f_82290_, ob.f_82291_, ob.f_82292_, ob.f_82293_};
            for (int i = 0; i < 3; i++) if (i != k && (b[i + 3] <= o[i] + 1.0E-7 || b[i] >= o[i + 3] - 1.0E-7)) continue next;
            if (d > 0 && b[k + 3] <= o[k] + 1.0E-7) d = Math.min(d, o[k] - b[k + 3]);
            else if (d < 0 && b[k] >= o[k + 3] - 1.0E-7) d = Math.max(d, o[k + 3] - b[k]);
        }
        return d;
    }

    public void m_8119_() { m_6075_(); }
    /**
     * Only counts fire down; Minecraft's base tick also deals fire damage and handles freezing,
     * water and portals.
     */
    public void m_6075_() { if (remainingFireTicks > 0) remainingFireTicks--; }
    public boolean m_6084_() { return !m_213877_(); }
    public final boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_6087_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int m_20094_() { return remainingFireTicks; }
    public int m_146888_() { return ticksFrozen; }

    /**
     * Passes no sound source; Minecraft uses the entity's own source and stays quiet for silent
     * entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, null, volume, pitch); }
    public float m_20270_(Entity e) { return (float) position.m_82554_(e.position); }
    /**
     * Spawns even for an empty stack, with no height offset or pickup delay; Minecraft returns
     * null for an empty stack and sets a pickup delay.
     */
    public ItemEntity m_19998_(ItemLike item) {
        if (level.f_46443_) return null;
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), new ItemStack(item));
        level.m_7967_(e);
        return e;
    }
}
