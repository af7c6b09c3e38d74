// Stand-in for Minecraft's Screen, not the real class: widgets, render and click dispatch only.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import org.jetbrains.annotations.Nullable;

public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component f_96539_;
    private final List<GuiEventListener> children = new ArrayList<>();
    public final List<Renderable> f_169369_ = new ArrayList<>();
    @Nullable protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.f_96539_ = title; }
    public final void m_6575_(Minecraft minecraft, int width, int height) { f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height; children.clear(); f_169369_.clear(); m_7856_(); }
    protected void m_7856_() {}
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) { f_169369_.add(widget); children.add(widget); return widget; }
    public List<? extends GuiEventListener> m_6702_() { return children; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { for (Renderable r : List.copyOf(f_169369_)) r.m_88315_(g, mouseX, mouseY, partialTick); }
    public boolean m_6375_(double mouseX, double mouseY, int button) { for (GuiEventListener l : List.copyOf(children)) if (l.m_6375_(mouseX, mouseY, button)) return true; return false; }
    public void m_86600_() {}
    public void m_7861_() {}
}
