// Stand-in for Minecraft's SoundManager, not the real class: it lists playing sounds.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    public boolean paused;
    public void m_120367_(SoundInstance s) { if (!playing.contains(s)) playing.add(s); }
    public void m_120399_(SoundInstance s) { playing.remove(s); }
    public boolean m_120403_(SoundInstance s) { return playing.contains(s); }
    public void m_120391_() { paused = true; }
    public void m_120407_() { paused = false; }
}
