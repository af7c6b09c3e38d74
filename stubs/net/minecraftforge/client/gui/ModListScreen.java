// Stand-in for Forge's ModListScreen, not the real class: a plain screen keeping its parent.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModListScreen extends Screen {
    public final Screen parent;
    public ModListScreen(Screen parentScreen) { super(Component.m_237115_("fml.menu.mods.title")); this.parent = parentScreen; }
}
