/*
 * Server-side handler that fires the stowed left hand of a grab pack the sending player holds.
 * Encoding and decoding write and read nothing, so decode only builds an empty instance for handle
 * to act on.
 */
package com.example.poppa.network;

import com.example.poppa.GrabPackItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

// Fires the pack's stowed left hand; like ShootOrangePacket it carries no payload.
public class FireLeftHandPacket {

    public FireLeftHandPacket() {
    }

    public FireLeftHandPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public static FireLeftHandPacket decode(FriendlyByteBuf buf) {
        return new FireLeftHandPacket(buf);
    }

    /**
     * The work runs later on the game thread through enqueueWork. It uses the stack from m_21205_,
     * or the one from m_21206_ if the first is not a GrabPackItem, and does nothing if neither is.
     * setPacketHandled is called at once, outside the queued work.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof GrabPackItem)) stack = player.m_21206_();
            if (stack.m_41720_() instanceof GrabPackItem grabPack) {
                grabPack.shootLeftHand(player.m_9236_(), player, stack);
            }
        });
        context.setPacketHandled(true);
    }
}
