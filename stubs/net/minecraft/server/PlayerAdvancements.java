// Stand-in for Minecraft's PlayerAdvancements, not the real class.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Set<List<Object>> done = new HashSet<>();
    public PlayerAdvancements(ServerPlayer player) {}
    /**
     * Unlike Minecraft's award, which also grants rewards and saves progress once an advancement
     * completes, this stub only records each advancement and criterion pair and returns true the
     * first time a known criterion is given.
     */
    public boolean m_135988_(Advancement a, String c) { return a.m_138325_().containsKey(c) && done.add(List.of(a, c)); }
}
