// Stand-in for Minecraft's SimpleSoundInstance, not the real class: it keeps what it was built with.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    public final ResourceLocation location;
    public final SoundSource source;
    public final float volume, pitch;
    public final boolean looping, relative;
    public final int delay;
    public final SoundInstance.Attenuation attenuation;
    public final double x, y, z;

    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) {
        this.location = location; this.source = source; this.volume = volume; this.pitch = pitch; this.looping = looping;
        this.delay = delay; this.attenuation = attenuation; this.x = x; this.y = y; this.z = z; this.relative = relative;
    }
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) { return new SimpleSoundInstance(sound.m_203334_().m_11660_(), SoundSource.MASTER, 0.25F, pitch, RandomSource.m_216327_(), false, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true); }
    public ResourceLocation m_7904_() { return location; }
    public SoundSource m_8070_() { return source; }
    public boolean m_7775_() { return looping; }
    public boolean m_7796_() { return relative; }
    public float m_7769_() { return volume; }
    public float m_7783_() { return pitch; }
    public SoundInstance.Attenuation m_7438_() { return attenuation; }
    @Override public String toString() { return "SimpleSoundInstance[" + location + "]"; }
}
