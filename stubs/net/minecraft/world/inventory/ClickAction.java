// Stand-in for Minecraft's ClickAction, not the real class.
package net.minecraft.world.inventory;

public enum ClickAction { PRIMARY, SECONDARY }
