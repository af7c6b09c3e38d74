// Stand-in for Minecraft's NarrationElementOutput, not the real interface (the element type is left out).
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface NarrationElementOutput {
    void m_169146_(Component contents);
}
