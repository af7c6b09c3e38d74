// Stand-in for Minecraft's SimpleSoundInstance, not the real class.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    public final ResourceLocation location;
    public final SoundSource source;
    public final float volume, pitch;
    public final boolean looping;
    /**
     * Random, delay, attenuation, position and the relative flag are dropped; the real instance
     * keeps them.
     */
    public SimpleSoundInstance(ResourceLocation loc, SoundSource src, float vol, float p, RandomSource r, boolean loop, int delay, Attenuation att, double x, double y, double z, boolean rel) { location = loc; source = src; volume = vol; pitch = p; looping = loop; }
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> h, float p) { return new SimpleSoundInstance(h.m_203334_().m_11660_(), SoundSource.MASTER, 0.25F, p, null, false, 0, Attenuation.NONE, 0, 0, 0, true); }
    public ResourceLocation m_7904_() { return location; }
}
