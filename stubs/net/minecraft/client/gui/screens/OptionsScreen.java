// Stand-in for Minecraft's OptionsScreen, not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, Options options) { super(null); }
}
