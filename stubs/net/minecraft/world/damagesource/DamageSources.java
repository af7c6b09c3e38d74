// Stand-in for Minecraft's DamageSources, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource(); }
    public DamageSource m_269548_() { return new DamageSource(); }
}
