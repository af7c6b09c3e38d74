// Stand-in for Minecraft's MusicManager, not the real class: it counts stop calls.
package net.minecraft.client.sounds;

public class MusicManager {
    public int stopCalls;
    public void m_120186_() { stopCalls++; }
}
