// Stand-in for Minecraft's MinecraftServer (integrated, in-process), not the real class.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    private ServerLevel overworld;
    public ServerLevel m_129783_() { return overworld == null ? overworld = new ServerLevel(this) : overworld; }
    /**
     * Builds a new manager on each call; Minecraft returns one shared manager.
     */
    public ServerAdvancementManager m_129889_() { return new ServerAdvancementManager(); }
    public PlayerList m_6846_() { return players; }
    public void tick() { m_129783_().tick(); }
}
