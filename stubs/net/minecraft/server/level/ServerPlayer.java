// Stand-in for Minecraft's ServerPlayer, not the real class.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    /**
     * Adds itself to the player list; in Minecraft that happens when the player joins, not in the
     * constructor.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); f_8924_ = server; f_8906_ = new ServerGamePacketListenerImpl(server, this); server.m_6846_().m_11314_().add(this); }
    public PlayerAdvancements m_8960_() { return advancements; }
}
