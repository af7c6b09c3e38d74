// Stand-in for Minecraft's NarratableEntry, not the real interface.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    default void m_142291_(NarrationElementOutput output) {}
}
