// Stand-in for Forge's ModListScreen, not the real class.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class ModListScreen extends Screen {
    public ModListScreen(Screen parent) { super(null); }
}
