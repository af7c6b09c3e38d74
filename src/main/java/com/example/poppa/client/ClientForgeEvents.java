/*
 * Client handlers on the Forge bus. Once per client tick, at the END phase, each of the five key
 * mappings is drained, and one packet per press goes to the server while the player holds a pack
 * in either hand. When the config enables it, the title screen is swapped for the mod's menu as it
 * opens.
 */
package com.example.poppa.client;

import com.example.poppa.GrabPackItem;
import com.example.poppa.PoppaConfig;
import com.example.poppa.client.screen.PoppaMainMenuScreen;
import com.example.poppa.network.FireLeftHandPacket;
import com.example.poppa.network.PoppaNetwork;
import com.example.poppa.network.ReloadPacket;
import com.example.poppa.network.ShootOrangePacket;
import com.example.poppa.network.ToggleLightPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "poppa", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each press is sent once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        // Presses made without a pack in hand are used up and dropped rather than saved for later.
        boolean holdsPack = player.m_21205_().m_41720_() instanceof GrabPackItem || player.m_21206_().m_41720_() instanceof GrabPackItem;
        send(KeyBindings.FIRE_LEFT, holdsPack, new FireLeftHandPacket());
        // Reload always carries true. The two light keys share ToggleLightPacket and differ only
        // by its flag: false for the flashlight, true for UV.
        send(KeyBindings.RELOAD, holdsPack, new ReloadPacket(true));
        send(KeyBindings.SHOOT_ORANGE, holdsPack, new ShootOrangePacket());
        send(KeyBindings.FLASHLIGHT, holdsPack, new ToggleLightPacket(false));
        send(KeyBindings.UV_LIGHT, holdsPack, new ToggleLightPacket(true));
    }

    private static void send(KeyMapping key, boolean holdsPack, Object packet) {
        // Loops until the mapping has no more presses, so three presses in one tick send three
        // packets.
        while (key.m_90859_()) {
            // The same packet object is sent for every press in that tick.
            if (holdsPack) PoppaNetwork.sendToServer(packet);
        }
    }

    // Only the vanilla title screen itself is replaced; subclasses are left alone.
    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // A null new screen is left alone; the exact class test means only TitleScreen itself is
        // swapped.
        if (PoppaConfig.useCustomMenu && event.getNewScreen() != null && event.getNewScreen().getClass() == TitleScreen.class) {
            event.setNewScreen(new PoppaMainMenuScreen());
        }
    }
}
