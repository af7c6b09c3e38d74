// Stand-in for Minecraft's FormattedText, not the real class.
package net.minecraft.network.chat;

public interface FormattedText {
    String m_6111_();
}
