// Stand-in for Minecraft's SelectWorldScreen, not the real class: a plain screen keeping its parent.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    public final Screen parent;
    public SelectWorldScreen(Screen lastScreen) { super(Component.m_237115_("selectWorld.title")); this.parent = lastScreen; }
}
