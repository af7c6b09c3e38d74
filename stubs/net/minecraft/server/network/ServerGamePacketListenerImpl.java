// Stand-in for Minecraft's ServerGamePacketListenerImpl (records sent packets), not the real class.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {}
    public void m_9829_(Packet<?> p) { sent.add(p); }
}
