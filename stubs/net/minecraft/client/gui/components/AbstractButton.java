// Stand-in for Minecraft's AbstractButton, not the real class: a click calls onPress.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public abstract void m_5691_();
    @Override public void m_5716_(double mouseX, double mouseY) { m_5691_(); }
    @Override protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.m_280430_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_(), m_252907_(), 0xFFFFFF); }
}
