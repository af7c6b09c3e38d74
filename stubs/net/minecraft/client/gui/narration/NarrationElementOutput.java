// Stand-in for Minecraft's NarrationElementOutput, not the real interface: nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
