// Stand-in for Minecraft's SelectWorldScreen, not the real class.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen parent) { super(null); }
}
