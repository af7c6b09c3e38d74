// Stand-in for Minecraft's MinecraftServer (integrated, in-process), not the real class.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList playerList = new PlayerList(this);
    private ServerLevel overworld;
    private int tickCount;

    public MinecraftServer() {}
    public ServerLevel m_129783_() { if (overworld == null) overworld = new ServerLevel(this); return overworld; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public PlayerList m_6846_() { return playerList; }
    public void tick() { tickCount++; m_129783_().tick(); }
}
