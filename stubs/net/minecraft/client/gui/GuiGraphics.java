// Stand-in for Minecraft's GuiGraphics, not the real class: it records draw calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Blit(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Text(String text, int x, int y, int color) {}
    public record RenderedItem(ItemStack stack, int x, int y) {}
    public final List<Blit> blits = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    public final List<RenderedItem> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) { blits.add(new Blit(t, x, y, u, v, w, h, tw, th)); }
    public void m_280509_(int x1, int y1, int x2, int y2, int c) { fills.add(new Fill(x1, y1, x2, y2, c)); }
    /**
     * Only the plain string is kept, so styling is lost, and the end x uses the stub font width.
     */
    public int m_280430_(Font font, Component text, int x, int y, int c) { strings.add(new Text(text.m_6111_(), x, y, c)); return x + font.m_92852_(text); }
    public void m_280480_(ItemStack s, int x, int y) { items.add(new RenderedItem(s, x, y)); }
}
