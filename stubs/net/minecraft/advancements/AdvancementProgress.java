// Stand-in for Minecraft's AdvancementProgress, not the real class.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria, done = new LinkedHashSet<>();

    public AdvancementProgress(Advancement adv) { criteria = adv.m_138325_().keySet(); }
    public boolean m_8196_(String c) { return criteria.contains(c) && done.add(c); }
}
