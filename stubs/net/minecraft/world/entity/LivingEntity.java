// Stand-in for Minecraft's LivingEntity, not the real class.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20900_, f_20902_;
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    /**
     * Caps at a fixed 20; Minecraft clamps to the entity's max-health attribute.
     */
    public void m_21153_(float h) { health = Math.max(0.0F, Math.min(h, 20.0F)); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    @Override public boolean m_6087_() { return m_6084_(); }
    /**
     * Takes the full amount at once; Minecraft applies the hurt cooldown, armor and effects first.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { if (m_213877_() || m_21224_()) return false; m_21153_(health - amount); return true; }
    @Override public void m_6075_() { super.m_6075_(); activeEffects.values().removeIf(e -> !e.tickDown()); }
    public boolean m_7292_(MobEffectInstance effect) { activeEffects.put(effect.m_19544_(), effect); return true; }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public void m_6672_(InteractionHand hand) {}
}
