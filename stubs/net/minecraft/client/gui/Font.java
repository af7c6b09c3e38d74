// Stand-in for Minecraft's Font, not the real class: every character is 6 px wide, lines are 9 px.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int f_92710_ = 9;
    public int m_92852_(FormattedText text) { return 6 * text.m_6111_().length(); }
    public int m_92895_(String text) { return text == null ? 0 : 6 * text.length(); }
}
