/*
 * Client-to-server message with one boolean that starts a reload on the sender's grab pack when it
 * arrives. encode writes the boolean and the buffer constructor reads it back, and handle passes
 * it on to GrabPackItem.startReload as the direction.
 */
package com.example.poppa.network;

import com.example.poppa.GrabPackItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

// Asks the server to start a reload of the held pack; next picks the direction of the cycle.
public class ReloadPacket {

    private final boolean next;

    public ReloadPacket(boolean next) {
        this.next = next;
    }

    /**
     * Must read exactly what encode writes, a single boolean, or the fields of later messages
     * would be read out of step.
     */
    public ReloadPacket(FriendlyByteBuf buf) {
        this.next = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(next);
    }

    public static ReloadPacket decode(FriendlyByteBuf buf) {
        return new ReloadPacket(buf);
    }

    /**
     * Finds the pack the same way as the other packets, m_21205_ first and then m_21206_, and
     * drops the message when the sender has neither.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof GrabPackItem)) stack = player.m_21206_();
            if (stack.m_41720_() instanceof GrabPackItem grabPack) {
                grabPack.startReload(stack, next, player);
            }
        });
        context.setPacketHandled(true);
    }
}
