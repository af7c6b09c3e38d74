// Stand-in for Minecraft's Criterion (holds only the trigger id), not the real class.
package net.minecraft.advancements;

public record Criterion(String trigger) {}
