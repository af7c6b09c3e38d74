// Stand-in for Minecraft's Advancement, not the real class.
package net.minecraft.advancements;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Map<String, Criterion> criteria;

    public Advancement(ResourceLocation id, Map<String, Criterion> criteria) { this.id = id; this.criteria = Map.copyOf(criteria); }
    public Map<String, Criterion> m_138325_() { return criteria; }
    @Override public String toString() { return "Advancement{" + id + "}"; }
}
