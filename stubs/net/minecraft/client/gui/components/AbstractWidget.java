// Stand-in for Minecraft's AbstractWidget, not the real class: bounds, message, hover from the last render.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected int f_93618_, f_93619_;
    private final int x, y;
    private final Component message;
    protected boolean f_93622_;
    public boolean f_93623_ = true, f_93624_ = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.f_93618_ = width; this.f_93619_ = height; this.message = message; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { if (!f_93624_) return; f_93622_ = m_93680_(mouseX, mouseY); m_87963_(g, mouseX, mouseY, partialTick); }
    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick);
    protected abstract void m_168797_(NarrationElementOutput output);
    public final void m_142291_(NarrationElementOutput output) { m_168797_(output); }
    protected void m_168802_(NarrationElementOutput output) { output.m_169146_(message); }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return f_93618_; }
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }
    public boolean m_198029_() { return f_93622_; }
    protected boolean m_93680_(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_; }
    public boolean m_6375_(double mouseX, double mouseY, int button) { if (!f_93623_ || !f_93624_ || button != 0 || !m_93680_(mouseX, mouseY)) return false; m_5716_(mouseX, mouseY); return true; }
    public void m_5716_(double mouseX, double mouseY) {}
}
