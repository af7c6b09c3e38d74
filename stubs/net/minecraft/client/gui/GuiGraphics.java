// Stand-in for Minecraft's GuiGraphics, not the real class: it records draw calls in public lists.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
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
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { blits.add(new Blit(tex, x, y, u, v, w, h, texW, texH)); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); }
    public int m_280488_(Font font, String text, int x, int y, int color) { strings.add(new Text(text, x, y, color)); return x + font.m_92895_(text); }
    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.m_6111_(), x, y, color); }
    public void m_280480_(ItemStack stack, int x, int y) { items.add(new RenderedItem(stack, x, y)); }
}
