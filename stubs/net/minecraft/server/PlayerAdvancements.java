// Stand-in for Minecraft's PlayerAdvancements, not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

    public PlayerAdvancements(ServerPlayer player) {}
    public AdvancementProgress m_135996_(Advancement adv) { return progress.computeIfAbsent(adv, AdvancementProgress::new); }
    public boolean m_135988_(Advancement adv, String criterion) { return m_135996_(adv).m_8196_(criterion); }
}
