// Stand-in for Minecraft's client main class, not the real class: a 480x240 singleton.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.*;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private final SoundManager sounds = new SoundManager();
    private final MusicManager music = new MusicManager();
    public boolean stopped, paused;
    private Minecraft() {}
    public static Minecraft m_91087_() { return INSTANCE; }
    public SoundManager m_91106_() { return sounds; }
    public MusicManager m_91397_() { return music; }
    public float m_91296_() { return 0; }
    public boolean m_91104_() { return paused; }
    public void m_91395_() { stopped = true; }
    /**
     * Null just clears the screen here; Minecraft shows the title screen when no level is loaded.
     */
    public void m_91152_(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(f_91080_, screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        if (f_91080_ != null && screen != f_91080_) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 480, 240);
    }
    /**
     * Only tick events and the screen tick run here, unlike Minecraft's full client tick.
     */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
    }
}
