// Stand-in for Minecraft's AbstractWidget, not the real class: bounds, message, hover.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, w, h;
    private final Component message;
    private boolean hovered;
    public AbstractWidget(int x, int y, int w, int h, Component message) { this.x = x; this.y = y; this.w = w; this.h = h; this.message = message; }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { hovered = over(mx, my); m_87963_(g, mx, my, pt); }
    protected abstract void m_87963_(GuiGraphics g, int mx, int my, float pt);
    protected abstract void m_168797_(NarrationElementOutput output);
    protected void m_168802_(NarrationElementOutput output) {}
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_93694_() { return h; }
    public Component m_6035_() { return message; }
    public boolean m_198029_() { return hovered; }
    private boolean over(double mx, double my) { return mx >= x && my >= y && mx < x + w && my < y + h; }
    /**
     * There is no active or visible check and no click sound here, unlike Minecraft's widget.
     */
    public boolean m_6375_(double mx, double my, int button) { if (button != 0 || !over(mx, my)) return false; m_5716_(mx, my); return true; }
    public void m_5716_(double mx, double my) {}
}
