// Stand-in for Minecraft's DamageSources, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner); }
    public DamageSource m_269548_() { return new DamageSource("lightningBolt"); }
    public DamageSource m_269264_() { return new DamageSource("generic"); }
    public DamageSource m_269425_() { return new DamageSource("magic"); }
    public DamageSource m_269387_() { return new DamageSource("inFire"); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }
}
