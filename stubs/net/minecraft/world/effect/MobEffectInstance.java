// Stand-in for Minecraft's MobEffectInstance, not the real class.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; }
    public MobEffect m_19544_() { return effect; }
    public boolean tickDown() { return --duration > 0; }
}
