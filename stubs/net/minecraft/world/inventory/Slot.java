// Stand-in for Minecraft's Slot, not the real class.
package net.minecraft.world.inventory;

public class Slot {}
