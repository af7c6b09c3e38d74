// Stand-in for Minecraft's SoundInstance, not the real interface.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation m_7904_();
    SoundSource m_8070_();
    boolean m_7775_();
    boolean m_7796_();
    float m_7769_();
    float m_7783_();
    Attenuation m_7438_();
    enum Attenuation { NONE, LINEAR }
}
