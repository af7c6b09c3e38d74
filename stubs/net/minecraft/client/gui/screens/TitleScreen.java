// Stand-in for Minecraft's TitleScreen, not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public final boolean fading;
    public TitleScreen(boolean fading) { super(Component.m_237115_("narrator.screen.title")); this.fading = fading; }
}
