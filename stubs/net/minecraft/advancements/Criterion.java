// Stand-in for Minecraft's Criterion (holds only the trigger id), not the real class.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record Criterion(ResourceLocation trigger) {
}
