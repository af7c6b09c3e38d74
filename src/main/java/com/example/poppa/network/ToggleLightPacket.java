/*
 * Client-to-server toggle for the grab pack's lights, which are kept as boolean tags on the pack's
 * own stack. The uv flag travels as a single boolean. handle finds the sender's pack and then
 * either flips UVLightOn, or flips FlashlightOn and plays the matching flashlight animation.
 */
package com.example.poppa.network;

import com.example.poppa.GrabPackItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import software.bernie.geckolib.animatable.GeoItem;

// Switches the flashlight, or with uv set the Glowby's UV light; the pack's tick places the light block.
public class ToggleLightPacket {

    private final boolean uv;

    public ToggleLightPacket(boolean uv) {
        this.uv = uv;
    }

    public ToggleLightPacket(FriendlyByteBuf buf) {
        this.uv = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(uv);
    }

    public static ToggleLightPacket decode(FriendlyByteBuf buf) {
        return new ToggleLightPacket(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof GrabPackItem)) stack = player.m_21206_();
            // Returns without any change when neither of the sender's two stacks holds a
            // GrabPackItem.
            if (!(stack.m_41720_() instanceof GrabPackItem grabPack)) return;
            CompoundTag tag = stack.m_41784_();
            if (uv) {
                // UV light is the Glowby's; without one the key does nothing.
                if (tag.m_128471_("HasGlowby")) tag.m_128379_("UVLightOn", !tag.m_128471_("UVLightOn"));
                // The UV branch ends here, so it never triggers an animation.
                return;
            }
            // on holds the new state. It also picks the "on" or "off" animation below.
            boolean on = !tag.m_128471_("FlashlightOn");
            tag.m_128379_("FlashlightOn", on);
            // The animation is triggered only when the player's level is a ServerLevel, because
            // getOrAssignId takes one to give the stack its id.
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                grabPack.triggerAnim(player, GeoItem.getOrAssignId(stack, serverLevel), "flashlight_controller", on ? "on" : "off");
            }
        });
        context.setPacketHandled(true);
    }
}
