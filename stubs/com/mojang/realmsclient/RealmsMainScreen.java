// Stand-in for Mojang's Realms screen, not the real class: a plain screen keeping its parent.
package com.mojang.realmsclient;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class RealmsMainScreen extends Screen {
    public final Screen parent;
    public RealmsMainScreen(Screen lastScreen) { super(Component.m_237115_("mco.title")); this.parent = lastScreen; }
}
