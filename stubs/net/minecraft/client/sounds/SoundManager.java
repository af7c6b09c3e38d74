// Stand-in for Minecraft's SoundManager, not the real class: it plays nothing and keeps a list of playing sounds.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    public boolean paused;
    public void m_120367_(SoundInstance sound) { if (!playing.contains(sound)) playing.add(sound); }
    public void m_120399_(SoundInstance sound) { playing.remove(sound); }
    public boolean m_120403_(SoundInstance sound) { return playing.contains(sound); }
    public void m_120391_() { paused = true; }
    public void m_120407_() { paused = false; }
}
