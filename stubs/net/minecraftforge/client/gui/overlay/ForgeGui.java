// Stand-in for Forge's ForgeGui, not the real class.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    public Minecraft getMinecraft() { return Minecraft.m_91087_(); }
}
