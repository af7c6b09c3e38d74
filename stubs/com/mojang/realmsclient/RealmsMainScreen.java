// Stand-in for Mojang's Realms screen, not the real class.
package com.mojang.realmsclient;

import net.minecraft.client.gui.screens.Screen;

public class RealmsMainScreen extends Screen {
    public RealmsMainScreen(Screen parent) { super(null); }
}
