/*
 * Creates the mod's one network channel and registers its four client-to-server messages, each
 * with its encode, decode and handle methods. sendToServer is a thin pass-through to that channel.
 */
package com.example.poppa.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PoppaNetwork {

    /**
     * VERSION::equals serves as both the client and the server check, so a peer reporting any
     * other version string is refused.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("poppa", "main"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    /**
     * Ids follow registration order, 0 to 3, so inserting or reordering a line shifts the ids of
     * every later message; both sides must run this before any message is sent.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, ShootOrangePacket.class, ShootOrangePacket::encode, ShootOrangePacket::decode, ShootOrangePacket::handle);
        CHANNEL.registerMessage(id++, ReloadPacket.class, ReloadPacket::encode, ReloadPacket::decode, ReloadPacket::handle);
        CHANNEL.registerMessage(id++, FireLeftHandPacket.class, FireLeftHandPacket::encode, FireLeftHandPacket::decode, FireLeftHandPacket::handle);
        CHANNEL.registerMessage(id++, ToggleLightPacket.class, ToggleLightPacket::encode, ToggleLightPacket::decode, ToggleLightPacket::handle);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
