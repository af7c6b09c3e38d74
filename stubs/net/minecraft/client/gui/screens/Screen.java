// Stand-in for Minecraft's Screen, not the real class: widgets and clicks.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<AbstractWidget> f_169369_ = new ArrayList<>();
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    protected Screen(Component title) {}
    public final void m_6575_(Minecraft mc, int w, int h) { f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = w; f_96544_ = h; f_169369_.clear(); m_7856_(); }
    protected void m_7856_() {}
    protected <T extends AbstractWidget> T m_142416_(T widget) { f_169369_.add(widget); return widget; }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { for (AbstractWidget w : f_169369_) w.m_88315_(g, mx, my, pt); }
    /**
     * Focus and dragging are not set when a widget takes the click, as Minecraft's screens do.
     */
    public boolean m_6375_(double mx, double my, int button) { for (AbstractWidget w : List.copyOf(f_169369_)) if (w.m_6375_(mx, my, button)) return true; return false; }
    public void m_86600_() {}
    public void m_7861_() {}
}
