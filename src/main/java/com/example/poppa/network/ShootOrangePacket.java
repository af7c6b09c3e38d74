/*
 * Handles a client-to-server request that carries no data and fires an orange ball from a grab
 * pack held by the sender. All work runs in the enqueued task. It picks the GrabPackItem stack,
 * requires the ORANGE color, and then reads and writes cooldown, ammo and regen-timer values in
 * that stack's tag. With ammo, it spends one, spawns an OrangeBallEntity ahead of the player,
 * plays a shot sound, sets a cooldown and triggers a GeckoLib animation; with none, it only plays
 * an empty sound.
 */
package com.example.poppa.network;

import com.example.poppa.GrabPackItem;
import com.example.poppa.HandColor;
import com.example.poppa.ModSounds;
import com.example.poppa.OrangeBallEntity;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import software.bernie.geckolib.animatable.GeoItem;

public class ShootOrangePacket {

    public ShootOrangePacket() {
    }

    /**
     * The packet carries no fields, so this constructor reads nothing and encode writes nothing;
     * both must change together if data is added.
     */
    public ShootOrangePacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public static ShootOrangePacket decode(FriendlyByteBuf buf) {
        return new ShootOrangePacket(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Tag and world changes happen inside enqueueWork so they run on the server's main thread,
        // not the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means no server player sent this, so nothing happens.
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            // If the first stack is not a grab pack, the second is tried; when both are grab
            // packs, the first wins.
            if (!(stack.m_41720_() instanceof GrabPackItem)) {
                stack = player.m_21206_();
            }
            // Any stack that is not an orange-colored grab pack is ignored silently, with no
            // sound.
            if (stack.m_41720_() instanceof GrabPackItem grabPack && grabPack.getCurrentColor(stack) == HandColor.ORANGE) {
                CompoundTag tag = stack.m_41784_();
                // Don't shoot if cooldown is active
                if (tag.m_128451_("OrangeCooldown") > 0) return;
                // Each shot spends one ammo and restarts OrangeRegenTimer at 0, so 3 ammo becomes
                // 2.
                int ammo = tag.m_128451_("OrangeAmmo");
                if (ammo > 0) {
                    tag.m_128405_("OrangeAmmo", ammo - 1);
                    tag.m_128405_("OrangeRegenTimer", 0);

                    Level level = player.m_9236_();
                    Vec3 look = player.m_20154_();
                    // The right vector comes from the look vector and the world up axis. With a
                    // level look, the start point lands 0.6 ahead, 0.45 to the right and 0.25
                    // below the eye.
                    Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                    // From eye, move forward along look and to the right, then down
                    Vec3 rightHandPos = player.m_146892_()
                            .m_82549_(look.m_82490_(0.6))
                            .m_82549_(right.m_82490_(0.45))
                            .m_82520_(0, -0.25, 0);

                    OrangeBallEntity ball = new OrangeBallEntity(level, player);
                    // Spawn the ball at the right hand position and shoot it along the look direction
                    ball.m_6034_(rightHandPos.f_82479_, rightHandPos.f_82480_, rightHandPos.f_82481_);
                    ball.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5f, 1.0f);
                    level.m_7967_(ball);

                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            ModSounds.ORANGE_SHOOT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

                    // Set cooldown so orange can't spam shots
                    tag.m_128405_("OrangeCooldown", 6);

                    // The animation id is taken from the stack and only used when the level is a
                    // ServerLevel.
                    if (level instanceof ServerLevel serverLevel) {
                        long id = GeoItem.getOrAssignId(stack, serverLevel);
                        grabPack.triggerAnim(player, id, "shoot_controller", "fire_orange");
                    }
                } else {
                    // Without ammo, only the empty sound plays; ammo, timer and cooldown are left
                    // as they were.
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            ModSounds.ORANGE_EMPTY.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
