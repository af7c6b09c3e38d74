// Stand-in for Minecraft's JoinMultiplayerScreen, not the real class: a plain screen keeping its parent.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    public final Screen parent;
    public JoinMultiplayerScreen(Screen lastScreen) { super(Component.m_237115_("multiplayer.title")); this.parent = lastScreen; }
}
