/*
 * Turns the pack's tooltip data into a single row of item icons in fixed 18-pixel slots. Empty
 * stacks are dropped as the list is built, so the width counts only the icons actually shown.
 */
package com.example.poppa.client;

import com.example.poppa.inventory.GrabPackTooltipData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

// The pack's contents as one row of item icons: left hand, right hands in order, Glowby, rings.
public class ClientGrabPackTooltip implements ClientTooltipComponent {

    /**
     * Slot width in pixels. The height adds 2 to it, so three items give a tooltip 54 wide and 20
     * high.
     */
    private static final int SLOT = 18;

    private final List<ItemStack> stacks = new ArrayList<>();

    public ClientGrabPackTooltip(GrabPackTooltipData data) {
        add(data.left());
        data.rightHands().forEach(this::add);
        add(data.glowby());
        add(data.rings());
    }

    private void add(ItemStack stack) {
        // Empty stacks take no slot, so a pack holding only a left hand shows a single icon.
        if (!stack.m_41619_()) stacks.add(stack);
    }

    @Override
    public int m_142103_() {
        return SLOT + 2;
    }

    @Override
    public int m_142069_(Font font) {
        return stacks.size() * SLOT;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        for (int i = 0; i < stacks.size(); i++) {
            // Each icon is drawn 1 pixel inside its slot, at x + i * 18.
            guiGraphics.m_280480_(stacks.get(i), x + i * SLOT + 1, y + 1);
        }
    }
}
