// Stand-in for Minecraft's OptionsScreen, not the real class: a plain screen keeping its parent.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    public final Screen parent;
    public OptionsScreen(Screen lastScreen, Options options) { super(Component.m_237115_("options.title")); this.parent = lastScreen; }
}
