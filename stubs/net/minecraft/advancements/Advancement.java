// Stand-in for Minecraft's Advancement, not the real class.
package net.minecraft.advancements;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation id, Map<String, Criterion> m_138325_) {}
