// Stand-in for Minecraft's UseAnim, not the real class.
package net.minecraft.world.item;

public enum UseAnim { NONE }
