/*
 * A GeckoLib-animated item that stores hands, a glowby and magnetic rings as item tags inside its
 * own stack tag, fires hands as HandProjectileEntity instances (or lemons), and runs timers each
 * inventory tick. Right-clicking the pack in a slot routes through insertSmartItem or
 * extractLastItem, which fill or empty the LeftHandSlot, RightHandSlot, SpareHands, GlowbySlot and
 * RingsSlot keys. Using the item goes through m_7203_ to shootActiveHand, which delegates to
 * spawnHand or shootLimon. m_6883_ counts down cooldowns, recoil and charge timers, finishes
 * reloads begun by startReload via cycleHands, and places or removes a light block. Per-type
 * "_Active" flags are set when a hand is fired and cleared by validateHands once no matching
 * projectile remains nearby.
 */
package com.example.poppa;

import com.example.poppa.client.ClientSoundHelper;
import com.example.poppa.client.renderer.GrabPackRenderer;
import com.example.poppa.entity.ThrownLemonEntity;
import com.example.poppa.inventory.GrabPackTooltipData;
import com.example.poppa.item.GlowbyItem;
import com.example.poppa.item.HandItem;
import com.example.poppa.item.MagneticRingsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implements GeoItem so the animation controllers registered below can be driven by triggerAnim
 * calls tied to a per-stack id from GeoItem.getOrAssignId.
 */
public class GrabPackItem extends Item implements GeoItem {

    /**
     * Returned by getAnimatableInstanceCache; GeckoLib keeps this item's animation state in it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * insertSmartItem refuses a right hand once SpareHands holds this many, so a pack holds at
     * most one left hand, one active right hand and ten spare hands.
     */
    private static final int MAX_SPARE_HANDS = 10;

    /**
     * The lambda writes -1.1F into the same field of both f_102811_ and f_102812_, and mirrored
     * values 0.4F and -0.4F into another, so the two parts are posed symmetrically;
     * initializeClient returns this pose only for MAIN_HAND.
     */
    public static final HumanoidModel.ArmPose GRABPACK_POSE = HumanoidModel.ArmPose.create("GRABPACK", true, (model, entity, arm) -> {
        model.f_102811_.f_104203_ = -1.1F;
        model.f_102812_.f_104203_ = -1.1F;
        model.f_102811_.f_104204_ = 0.4F;
        model.f_102812_.f_104204_ = -0.4F;
    });

    public GrabPackItem(Properties pProperties) {
        super(pProperties);
        // GeckoLib needs this registration for the triggerAnim calls made on the server in
        // startReload, handleCrouchAnim and the shoot methods to reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * Always returns false, so this path never moves anything into or out of the pack; storage
     * changes only come through m_142305_ below.
     */
    @Override
    public boolean m_142207_(ItemStack grabPack, Slot slot, ClickAction action, Player player) {
        return false;
    }

    @Override
    public boolean m_142305_(ItemStack grabPack, ItemStack cursorStack, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // Only SECONDARY actions are handled; returning false for the rest leaves those clicks to
        // the default handling.
        if (action != ClickAction.SECONDARY) return false;
        // When cursorStack.m_41619_() holds, the click takes an item out instead; if
        // extractLastItem finds nothing it returns false and no sound plays.
        if (cursorStack.m_41619_()) {
            ItemStack removed = extractLastItem(grabPack);
            if (!removed.m_41619_()) {
                player.m_5496_(SoundEvents.f_184216_, 0.8F, 1.0F);
                access.m_142104_(removed);
                return true;
            }
            return false;
        }

        // On success the cursor stack has already been shrunk by one inside insertSmartItem.
        if (insertSmartItem(grabPack, cursorStack)) {
            player.m_5496_(SoundEvents.f_184215_, 0.8F, 1.0F);
            return true;
        }

        // A rejected insert still returns true after a quieter, lower-pitched sound, so the click
        // counts as handled even though nothing was stored.
        player.m_5496_(SoundEvents.f_184215_, 0.5F, 0.5F);
        return true;
    }

    /**
     * Picks a slot by the cursor item's class and stores one unit as an item tag. A left HandItem
     * goes only to LeftHandSlot; a right one fills RightHandSlot first and then SpareHands. A
     * GlowbyItem or MagneticRingsItem goes to its single slot and sets HasGlowby or HasRings. The
     * cursor stack shrinks by one only when a slot accepted the item; a full slot or any other
     * item returns false with nothing changed.
     */
    private boolean insertSmartItem(ItemStack grabPack, ItemStack cursorStack) {
        CompoundTag tag = grabPack.m_41784_();
        // The copy is cut to a count of 1 before it is saved, so a cursor holding 3 right hands
        // stores one hand with count 1 and is left holding 2.
        ItemStack toSave = cursorStack.m_41777_();
        toSave.m_41764_(1);
        CompoundTag itemTag = new CompoundTag();
        toSave.m_41739_(itemTag);

        if (cursorStack.m_41720_() instanceof HandItem handItem) {
            if (handItem.isLeftHand()) {
                if (!tag.m_128441_("LeftHandSlot")) {
                    tag.m_128365_("LeftHandSlot", itemTag);
                    cursorStack.m_41774_(1);
                    return true;
                }
            } else {
                if (!tag.m_128441_("RightHandSlot")) {
                    tag.m_128365_("RightHandSlot", itemTag);
                    cursorStack.m_41774_(1);
                    return true;
                }
                else {
                    // Writing the list back with m_128365_ makes sure the SpareHands key is
                    // present in the tag even when the list was newly obtained here.
                    ListTag spareHands = tag.m_128437_("SpareHands", 10);
                    if (spareHands.size() < MAX_SPARE_HANDS) {
                        spareHands.add(itemTag);
                        tag.m_128365_("SpareHands", spareHands);
                        cursorStack.m_41774_(1);
                        return true;
                    }
                }
            }
        }
        else if (cursorStack.m_41720_() instanceof GlowbyItem) {
            if (!tag.m_128441_("GlowbySlot")) {
                tag.m_128365_("GlowbySlot", itemTag);
                tag.m_128379_("HasGlowby", true);
                cursorStack.m_41774_(1);
                return true;
            }
        }
        else if (cursorStack.m_41720_() instanceof MagneticRingsItem) {
            if (!tag.m_128441_("RingsSlot")) {
                tag.m_128365_("RingsSlot", itemTag);
                tag.m_128379_("HasRings", true);
                cursorStack.m_41774_(1);
                return true;
            }
        }

        return false;
    }

    /**
     * Removes items in a fixed order by category, not by insertion time: rings, then glowby, then
     * the last spare hand, then the active right hand, then the left hand. Example: a pack with a
     * right hand, two spares and a glowby gives back the glowby, the second spare, the first spare
     * and then the right hand on four successive clicks. HasRings and HasGlowby are cleared along
     * with their slots.
     */
    private ItemStack extractLastItem(ItemStack grabPack) {
        CompoundTag tag = grabPack.m_41784_();

        if (tag.m_128441_("RingsSlot")) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("RingsSlot"));
            tag.m_128473_("RingsSlot");
            tag.m_128379_("HasRings", false);
            return stack;
        }

        if (tag.m_128441_("GlowbySlot")) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("GlowbySlot"));
            tag.m_128473_("GlowbySlot");
            tag.m_128379_("HasGlowby", false);
            return stack;
        }

        // Checks that the key exists and that the list under it holds at least one entry before
        // taking the last entry.
        if (tag.m_128441_("SpareHands") && !tag.m_128437_("SpareHands", 10).isEmpty()) {
            ListTag spareHands = tag.m_128437_("SpareHands", 10);
            int lastIdx = spareHands.size() - 1;
            ItemStack stack = ItemStack.m_41712_(spareHands.m_128728_(lastIdx));
            spareHands.remove(lastIdx);
            // The key is dropped when the list empties, because m_142422_ and m_7373_ test for
            // SpareHands by key presence.
            if (spareHands.isEmpty()) tag.m_128473_("SpareHands");
            else tag.m_128365_("SpareHands", spareHands);
            return stack;
        }

        if (tag.m_128441_("RightHandSlot")) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("RightHandSlot"));
            tag.m_128473_("RightHandSlot");
            return stack;
        }

        if (tag.m_128441_("LeftHandSlot")) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("LeftHandSlot"));
            tag.m_128473_("LeftHandSlot");
            return stack;
        }

        // f_41583_ is what m_142305_ tests with m_41619_ to decide that nothing came out.
        return ItemStack.f_41583_;
    }

    /**
     * Builds the tooltip data from the stored item tags, with slots that have no key becoming
     * f_41583_.
     */
    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();

        ItemStack left = tag.m_128441_("LeftHandSlot") ? ItemStack.m_41712_(tag.m_128469_("LeftHandSlot")) : ItemStack.f_41583_;
        ItemStack glowby = tag.m_128441_("GlowbySlot") ? ItemStack.m_41712_(tag.m_128469_("GlowbySlot")) : ItemStack.f_41583_;
        ItemStack rings = tag.m_128441_("RingsSlot") ? ItemStack.m_41712_(tag.m_128469_("RingsSlot")) : ItemStack.f_41583_;

        // The right-hand list puts the active hand first and then the spares in list order, which
        // is the order cycleHands rotates through.
        List<ItemStack> rightHands = new ArrayList<>();
        if (tag.m_128441_("RightHandSlot")) {
            rightHands.add(ItemStack.m_41712_(tag.m_128469_("RightHandSlot")));
        }
        if (tag.m_128441_("SpareHands")) {
            ListTag spareHands = tag.m_128437_("SpareHands", 10);
            for (int i = 0; i < spareHands.size(); i++) {
                rightHands.add(ItemStack.m_41712_(spareHands.m_128728_(i)));
            }
        }

        // With all four slots empty no custom tooltip component is offered.
        if (left.m_41619_() && rightHands.isEmpty() && glowby.m_41619_() && rings.m_41619_()) return Optional.empty();
        return Optional.of(new GrabPackTooltipData(left, rightHands, glowby, rings));
    }

    /**
     * Starts a reload only when no ReloadTimer is running, none of the player's hand projectiles
     * are out (isAnyHandActive), and at least one spare hand exists. It sets ReloadTimer to 20 and
     * stores the direction; the actual swap happens later in m_6883_ when the timer reaches 10.
     */
    public void startReload(ItemStack stack, boolean next, Player player) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128451_("ReloadTimer") > 0) return;
        if (isAnyHandActive(player)) return;
        ListTag spareHands = tag.m_128437_("SpareHands", 10);
        if (spareHands.isEmpty()) return;

        tag.m_128405_("ReloadTimer", 20);
        tag.m_128379_("ReloadDir", next);
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.GRABPACK_RELOAD.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        // getOrAssignId needs a ServerLevel, so the reload animation is triggered only on the
        // server; the sound call above runs on whichever side calls this.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            triggerAnim(player, GeoItem.getOrAssignId(stack, serverLevel), "reload_controller", "reload");
        }
    }

    // Moves the first spare hand into the active slot and queues the previous active hand at the end.
    // A reload toward the previous hand (ReloadDir false) takes the last spare and puts the
    // previous active hand first instead.
    private void cycleHands(ItemStack stack) {
        // Without an active right hand there is nothing to swap into the spare list, so the reload
        // does nothing.
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("RightHandSlot")) return;

        ListTag spareHands = tag.m_128437_("SpareHands", 10);
        if (spareHands.isEmpty()) return;

        ItemStack currentActive = ItemStack.m_41712_(tag.m_128469_("RightHandSlot"));
        boolean next = tag.m_128471_("ReloadDir");
        // Example with active X and spares [A, B, C]: next true takes index 0, giving active A and
        // spares [B, C, X]; next false takes index 2, giving active C and spares [X, A, B].
        int from = next ? 0 : spareHands.size() - 1;
        ItemStack nextHand = ItemStack.m_41712_(spareHands.m_128728_(from));

        CompoundTag newActiveTag = new CompoundTag();
        nextHand.m_41739_(newActiveTag);
        tag.m_128365_("RightHandSlot", newActiveTag);

        spareHands.remove(from);
        CompoundTag oldActiveTag = new CompoundTag();
        currentActive.m_41739_(oldActiveTag);
        // The insert index is computed after the removal, so next true appends after the
        // now-shorter list.
        spareHands.add(next ? spareHands.size() : 0, oldActiveTag);

        tag.m_128365_("SpareHands", spareHands);
    }

    /**
     * Runs for a player's inventory on both sides; the tag is shared state between the client
     * block, the server block and the use and click handlers. Non-player holders get only the
     * super call.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        if (entity instanceof Player player) {
            CompoundTag tag = stack.m_41784_();

            // A random 64-bit value is written once and kept for later ticks because the key is
            // only written when absent.
            if (!tag.m_128441_("GeckoLibID")) {
                tag.m_128356_("GeckoLibID", UUID.randomUUID().getMostSignificantBits());
            }

            // Hand flags are checked on ticks where entity.f_19797_ is a multiple of 5, so a stale
            // flag may remain for up to four ticks.
            if (entity.f_19797_ % 5 == 0) {
                validateHands(stack, level, player);
            }

            // Both recoil counters are set to 5 by the shoot methods and count down once per tick
            // to 0 here, on both sides.
            int recoilBone7 = tag.m_128451_("Recoil_Bone7");
            if (recoilBone7 > 0) tag.m_128405_("Recoil_Bone7", recoilBone7 - 1);

            int recoilBone32 = tag.m_128451_("Recoil_Bone32");
            if (recoilBone32 > 0) tag.m_128405_("Recoil_Bone32", recoilBone32 - 1);


            // Client-only branch: sound loops play only while the pack is selected and their
            // charge is active, and are told to stop otherwise.
            if (level.f_46443_) {
                boolean hasGreen = tag.m_128471_("HasGreenCharge");
                boolean playGreen = hasGreen && isSelected;
                if (playGreen) ClientSoundHelper.playGreenLoop(player);
                else ClientSoundHelper.stopGreenLoop();

                // A missing YellowChargeType is treated as "NONE", which means no yellow loop.
                String yType = tag.m_128441_("YellowChargeType") ? tag.m_128461_("YellowChargeType") : "NONE";
                boolean playYellow = !yType.equals("NONE") && isSelected;
                if (playYellow) ClientSoundHelper.playYellowLoop(player, yType);
                else ClientSoundHelper.stopYellowLoop();

                boolean isUVOn = tag.m_128471_("UVLightOn");
                // ClientUfoState remembers last tick's UVLightOn, so UfoAnimTimer is reset to 10
                // only on the tick UV switches from off to on and then counts down to 0.
                boolean wasUVOn = tag.m_128471_("ClientUfoState");

                if (isUVOn && !wasUVOn) {
                    tag.m_128405_("UfoAnimTimer", 10);
                }
                tag.m_128379_("ClientUfoState", isUVOn);

                int uvAnimTimer = tag.m_128451_("UfoAnimTimer");
                if (uvAnimTimer > 0) {
                    tag.m_128405_("UfoAnimTimer", uvAnimTimer - 1);
                }

                // The flash timer follows the same edge detection, but the flashlight counts only
                // while HasGlowby is also set.
                boolean isGlowbyFlash = tag.m_128471_("FlashlightOn") && tag.m_128471_("HasGlowby");
                boolean wasGlowbyFlash = tag.m_128471_("ClientGlowbyFlash");

                if (isGlowbyFlash && !wasGlowbyFlash) {
                    tag.m_128405_("FlashAnimTimer", 10);
                }
                tag.m_128379_("ClientGlowbyFlash", isGlowbyFlash);

                int flashAnimTimer = tag.m_128451_("FlashAnimTimer");
                if (flashAnimTimer > 0) {
                    tag.m_128405_("FlashAnimTimer", flashAnimTimer - 1);
                }
            }

            // Server-only branch for cooldowns, glowby features, charges, reloads and the light
            // block.
            if (!level.f_46443_) {
                // The three cooldowns count down by one per server tick until they reach 0;
                // MainCooldown is set to 20 after a hand shot and 5 after a lemon, and
                // BlueCooldown to 20 after a left-hand shot.
                int blueCD = tag.m_128451_("BlueCooldown");
                if (blueCD > 0) tag.m_128405_("BlueCooldown", blueCD - 1);
                int mainCD = tag.m_128451_("MainCooldown");
                if (mainCD > 0) tag.m_128405_("MainCooldown", mainCD - 1);
                int orangeCD = tag.m_128451_("OrangeCooldown");
                if (orangeCD > 0) tag.m_128405_("OrangeCooldown", orangeCD - 1);

                // PurpleJumpTimer counts down first, once per tick for the pack's owner.
                // PurpleJumpUsed is reset only once the timer has reached 0 and the owner is on the
                // ground. This keeps the reset from firing on the launch tick, while the owner is
                // still standing.
                int jumpTimer = player.getPersistentData().m_128451_("PurpleJumpTimer");
                if (jumpTimer > 0) {
                    player.getPersistentData().m_128405_("PurpleJumpTimer", jumpTimer - 1);
                } else {
                    if (player.m_20096_()) {
                        player.getPersistentData().m_128379_("PurpleJumpUsed", false);
                    }
                }


                boolean hasGlowby = tag.m_128471_("HasGlowby");
                boolean wasGlowbyPresent = tag.m_128471_("GlowbyWasPresent");
                long insertTime = tag.m_128454_("GlowbyInsertTime");
                // A new insertion is detected when HasGlowby is set but GlowbyWasPresent was not,
                // or when no insert time was stored yet; it restarts the boot and turns both
                // lights off.
                if (hasGlowby && (!wasGlowbyPresent || insertTime == 0)) {
                    insertTime = level.m_46467_();
                    tag.m_128356_("GlowbyInsertTime", insertTime);
                    tag.m_128379_("BootSoundPlayed", false);
                    tag.m_128379_("FlashlightOn", false);
                    tag.m_128379_("UVLightOn", false);
                }
                // Updated after the check so that next tick compares against this tick's state.
                tag.m_128379_("GlowbyWasPresent", hasGlowby);
                if (hasGlowby) {
                    // The boot sound plays once, 32 game-time ticks after insertion: inserted at
                    // time 1000, it plays on the first tick at 1032 or later, and BootSoundPlayed
                    // blocks repeats until the next insertion.
                    long bootElapsed = level.m_46467_() - insertTime;
                    if (bootElapsed >= 32 && !tag.m_128471_("BootSoundPlayed")) {
                        tag.m_128379_("BootSoundPlayed", true);
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLOWBY_BOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }


                // ReloadTimer starts at 20 in startReload; the hands are cycled on the tick it
                // reaches 10, and once it reaches 0 startReload will accept a new reload.
                int reloadTimer = tag.m_128451_("ReloadTimer");
                if (reloadTimer > 0) {
                    reloadTimer--;
                    tag.m_128405_("ReloadTimer", reloadTimer);
                    if (reloadTimer == 10) {
                        cycleHands(stack);
                    }
                }

                if (tag.m_128471_("HasGlowby")) {
                    // The scan runs on ticks where f_19797_ is a multiple of 10, so DangerNear can
                    // lag by up to nine ticks; only mobs that are Enemy and for which m_21224_()
                    // is false count.
                    if (entity.f_19797_ % 10 == 0) {
                        boolean foundDanger = false;
                        List<Mob> mobs = level.m_45976_(Mob.class, player.m_20191_().m_82400_(2.0D));
                        for(Mob mob : mobs) {
                            if (mob instanceof Enemy && !mob.m_21224_()) {
                                foundDanger = true;
                                break;
                            }
                        }
                        tag.m_128379_("DangerNear", foundDanger);
                    }
                }

                if (tag.m_128471_("HasGlowby")) {
                    // LowHealthStartTime is stamped only on the tick LowHealth turns on, not while
                    // it stays on; without a glowby, LowHealth keeps its last value.
                    if (player.m_21223_() < 3.0F) {
                        if (!tag.m_128471_("LowHealth")) {
                            tag.m_128379_("LowHealth", true);
                            tag.m_128356_("LowHealthStartTime", level.m_46467_());
                        }
                    } else {
                        tag.m_128379_("LowHealth", false);
                    }
                }

                // The secret scan is skipped while UV is on and runs only once more than 40 ticks
                // have passed since the last find.
                if (tag.m_128471_("HasGlowby") && !tag.m_128471_("UVLightOn")) {
                    long currentTime = level.m_46467_();
                    long lastSecretTime = tag.m_128454_("SecretMarkerTime");

                    // SecretMarkerTime changes only on a find, so the scan runs every tick until
                    // something is found, and the found sound repeats at most once every 41 ticks
                    // while the player stays near.
                    if (currentTime - lastSecretTime > 40) {
                        BlockPos playerPos = player.m_20183_();
                        boolean foundSecret = false;

                        // Offsets of -1 and +1 on each axis give a 3x3x3 cube of 27 positions
                        // around the player.
                        Iterable<BlockPos> checkArea = BlockPos.m_121940_(
                                playerPos.m_7918_(-1, -1, -1),
                                playerPos.m_7918_(1, 1, 1));

                        for (BlockPos pos : checkArea) {
                            // Matching is by substring of each block's m_7705_() string, so any
                            // block whose string contains either marker text counts.
                            String blockName = level.m_8055_(pos).m_60734_().m_7705_();
                            if (blockName.contains("uv_secret_block") || blockName.contains("uv_marker")) {
                                foundSecret = true;
                                break;
                            }
                        }

                        if (foundSecret) {
                            tag.m_128356_("SecretMarkerTime", currentTime);
                            level.m_5594_(null, player.m_20183_(), ModSounds.GLOWBY_SECRET_FOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    }
                }

                // GreenChargeTime counts down; the run-out sound plays on the tick it goes from 1
                // to 0, and HasGreenCharge is cleared on the following tick when the time reads 0.
                // Example: a time of 2 gives the sound one tick later and the flag cleared on the
                // tick after that.
                if (tag.m_128471_("HasGreenCharge")) {
                    int chargeTime = tag.m_128451_("GreenChargeTime");
                    if (chargeTime > 0) {
                        tag.m_128405_("GreenChargeTime", chargeTime - 1);
                        if (chargeTime == 1) {
                            level.m_5594_(null, player.m_20183_(), ModSounds.POWER_RUN_OUT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    } else {
                        tag.m_128379_("HasGreenCharge", false);
                    }
                }

                // Unlike green, the yellow type is reset to "NONE" on the same tick as its sound;
                // a type other than FIRE, ICE or ELECTRIC expires silently, and a charge whose
                // time is already 0 is reset without any sound.
                if (tag.m_128441_("YellowChargeType") && !tag.m_128461_("YellowChargeType").equals("NONE")) {
                    int chargeTime = tag.m_128451_("YellowChargeTime");
                    if (chargeTime > 0) {
                        tag.m_128405_("YellowChargeTime", chargeTime - 1);
                        if (chargeTime == 1) {
                            String yType = tag.m_128461_("YellowChargeType");
                            if (yType.equals("FIRE")) level.m_5594_(null, player.m_20183_(), ModSounds.YELLOW_FIRE_OUT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            else if (yType.equals("ICE")) level.m_5594_(null, player.m_20183_(), ModSounds.YELLOW_ICE_OUT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            else if (yType.equals("ELECTRIC")) level.m_5594_(null, player.m_20183_(), ModSounds.YELLOW_ELEC_OUT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            tag.m_128359_("YellowChargeType", "NONE");
                        }
                    } else {
                        tag.m_128359_("YellowChargeType", "NONE");
                    }
                }


                // UV cannot stay on once the glowby is removed, so it is switched off here with a
                // sound.
                if (!tag.m_128471_("HasGlowby") && tag.m_128471_("UVLightOn")) {
                    tag.m_128379_("UVLightOn", false);
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12490_.get(), SoundSource.PLAYERS, 0.5F, 0.8F);
                }


                // Lights count only while the pack is selected; deselecting it drops into the
                // removal branch below.
                boolean isFlashlightOn = tag.m_128471_("FlashlightOn") && isSelected;
                boolean isUVOn = tag.m_128471_("UVLightOn") && isSelected;
                boolean needsLight = isFlashlightOn || isUVOn;

                // Keep a light block in front of the block the player is looking at, moving it as the aim changes.
                if (needsLight) {
                    Vec3 eyePos = player.m_146892_();
                    Vec3 lookVec = player.m_20154_();
                    // The ray extends 12 blocks along the look vector from the eye position.
                    Vec3 endPos = eyePos.m_82520_(lookVec.f_82479_ * 12.0D, lookVec.f_82480_ * 12.0D, lookVec.f_82481_ * 12.0D);
                    BlockHitResult hit = level.m_45547_(new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
                    // On a block hit the light goes in the neighbouring block on the hit face; on
                    // a miss it goes at the ray's end point.
                    BlockPos targetPos = (hit.m_6662_() == HitResult.Type.BLOCK) ? hit.m_82425_().m_121945_(hit.m_82434_()) : BlockPos.m_274446_(endPos);

                    // If the target fails the m_46749_ or m_247087_ test, nothing changes and any
                    // existing light stays where it was.
                    if (level.m_46749_(targetPos) && level.m_8055_(targetPos).m_247087_()) {
                        // LightX, LightY and LightZ read as 0 when absent, which is why every use
                        // of oldPos is also guarded by HasLight.
                        BlockPos oldPos = new BlockPos(tag.m_128451_("LightX"), tag.m_128451_("LightY"), tag.m_128451_("LightZ"));
                        // The flashlight wins when both lights are on, giving level 12; UV alone
                        // gives 8.
                        int currentLightLevel = isFlashlightOn ? 12 : 8;
                        // A light already in place is also rebuilt when its level no longer fits,
                        // as when the flashlight goes off while UV stays on.
                        BlockState placed = level.m_8055_(targetPos);
                        if (!oldPos.equals(targetPos) || !tag.m_128471_("HasLight")
                                || placed.m_60713_(Blocks.f_152480_) && placed.m_61143_(BlockStateProperties.f_61422_) != currentLightLevel) {
                            // The old position is cleared only while it still holds
                            // Blocks.f_152480_, so a block placed there since is left alone.
                            if (tag.m_128471_("HasLight") && level.m_8055_(oldPos).m_60713_(Blocks.f_152480_)) {
                                level.m_7471_(oldPos, false);
                            }

                            BlockState lightState = Blocks.f_152480_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61422_, currentLightLevel);

                            // When the target holds Blocks.f_49990_, the placed state also gets
                            // f_61362_ set to true.
                            if (level.m_8055_(targetPos).m_60713_(Blocks.f_49990_)) {
                                lightState = lightState.m_61124_(BlockStateProperties.f_61362_, true);
                            }

                            level.m_7731_(targetPos, lightState, 3);
                            tag.m_128405_("LightX", targetPos.m_123341_());
                            tag.m_128405_("LightY", targetPos.m_123342_());
                            tag.m_128405_("LightZ", targetPos.m_123343_());
                            tag.m_128379_("HasLight", true);
                        }
                    }
                } else if (tag.m_128471_("HasLight")) {
                    BlockPos oldPos = new BlockPos(tag.m_128451_("LightX"), tag.m_128451_("LightY"), tag.m_128451_("LightZ"));
                    if (level.m_8055_(oldPos).m_60713_(Blocks.f_152480_)) {
                        level.m_7471_(oldPos, false);
                    }
                    tag.m_128379_("HasLight", false);
                }

                // Both helpers run only on the server, which handleCrouchAnim relies on for its
                // ServerLevel cast.
                handleOrangeAmmo(tag, stack, isSelected, level, player);
                handleCrouchAnim(tag, stack, player, level);
            }
        }
    }

    // A dropped pack gets no more inventory ticks, so the light it placed is taken away here.
    @Override
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        // Runs on the dropping player's level, the same level the light was placed on during
        // inventory ticks.
        CompoundTag tag = stack.m_41784_();
        BlockPos oldPos = new BlockPos(tag.m_128451_("LightX"), tag.m_128451_("LightY"), tag.m_128451_("LightZ"));
        if (tag.m_128471_("HasLight") && player.m_9236_().m_8055_(oldPos).m_60713_(Blocks.f_152480_)) {
            player.m_9236_().m_7471_(oldPos, false);
        }
        tag.m_128379_("HasLight", false);
        // Returning true does not block the drop.
        return true;
    }

    /**
     * Regenerates orange ammo only while the active right hand is ORANGE: one shot every 60 ticks
     * up to 5. Example: at 3 ammo, 4 after 60 ticks and 5 after 120, with a sound on reaching 5 if
     * selected. A missing OrangeAmmo key is seeded with 5, but currentAmmo was read first as 0, so
     * that tick's regen step still runs.
     */
    private void handleOrangeAmmo(CompoundTag tag, ItemStack stack, boolean isSelected, Level level, Player player) {
        if (getCurrentColor(stack) == HandColor.ORANGE) {
            int currentAmmo = tag.m_128451_("OrangeAmmo");
            if (!tag.m_128441_("OrangeAmmo")) tag.m_128405_("OrangeAmmo", 5);

            if (currentAmmo < 5) {
                int regenTimer = tag.m_128451_("OrangeRegenTimer") + 1;
                if (regenTimer >= 60) {
                    tag.m_128405_("OrangeAmmo", currentAmmo + 1);
                    tag.m_128405_("OrangeRegenTimer", 0);
                    // Only the step that reaches the cap of 5 plays a sound, and only while the
                    // pack is selected.
                    if (isSelected && (currentAmmo + 1) == 5) {
                        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3F, 2.0F);
                    }
                } else {
                    tag.m_128405_("OrangeRegenTimer", regenTimer);
                }
            }
        }
    }

    /**
     * Triggers the "fire_ground" animation on the tick crouching ends, when WasCrouching was true
     * and m_6047_ is now false.
     */
    private void handleCrouchAnim(CompoundTag tag, ItemStack stack, Player player, Level level) {
        boolean isCrouching = player.m_6047_();
        boolean wasCrouching = tag.m_128471_("WasCrouching");
        if (wasCrouching && !isCrouching) {
            long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
            triggerAnim(player, id, "fx_controller", "fire_ground");
        }
        // The flag is only written when the state changes.
        if (wasCrouching != isCrouching) {
            tag.m_128379_("WasCrouching", isCrouching);
        }
    }

    /**
     * Adds a left-slot status line, an ammo line when the active right hand maps to the ORANGE
     * code, and a charge line for a yellow hand with a stored type.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41784_();

        if (tag.m_128441_("LeftHandSlot")) tooltip.add(Component.m_237113_("§9[Left]: Installed"));
        else tooltip.add(Component.m_237113_("§7[Left]: Empty"));

        if (tag.m_128441_("RightHandSlot")) {
            ItemStack right = ItemStack.m_41712_(tag.m_128469_("RightHandSlot"));
            // "§6" is the string getColorCode returns for ORANGE, so this tests the active right
            // hand's color; OrangeAmmo reads 0 if it was never set.
            if (getColorCode(right).equals("§6")) tooltip.add(Component.m_237113_("§6   Ammo: " + tag.m_128451_("OrangeAmmo") + "/5"));
            // An unrecognised YellowChargeType, including "NONE", adds no line.
            if (getCurrentColor(stack) == HandColor.YELLOW && tag.m_128441_("YellowChargeType")) {
                String yType = tag.m_128461_("YellowChargeType");
                if (yType.equals("FIRE")) tooltip.add(Component.m_237113_("§c   Charge: Fire"));
                else if (yType.equals("ICE")) tooltip.add(Component.m_237113_("§b   Charge: Ice"));
                else if (yType.equals("ELECTRIC")) tooltip.add(Component.m_237113_("§e   Charge: Electric"));
            }
        }
    }

    /**
     * Maps each HandColor to a formatting string; GREEN and LIMON share one code, and items that
     * are not HandItem get "§f".
     */
    private String getColorCode(ItemStack stack) {
        if (stack.m_41720_() instanceof HandItem h) {
            return switch (h.getColor()) {
                case RED -> "§c";
                case PURPLE -> "§5";
                case ORANGE -> "§6";
                case GREEN -> "§a";
                case YELLOW -> "§e";
                case BLUE -> "§9";
                case GRAY -> "§8";
                case OMNI -> "§b";
                case LIMON -> "§a";
                default -> "§f";
            };
        }
        return "§f";
    }

    /**
     * RED is the fallback both for an empty right slot and for a stored item that is not a
     * HandItem, so such a pack fires as RED in shootActiveHand.
     */
    public HandColor getCurrentColor(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("RightHandSlot")) return HandColor.RED;
        ItemStack rightHandStack = ItemStack.m_41712_(tag.m_128469_("RightHandSlot"));
        if (rightHandStack.m_41720_() instanceof HandItem handItem) return handItem.getColor();
        return HandColor.RED;
    }

    /**
     * Looks for any HandProjectileEntity owned by this entity within a 64-block expansion of its
     * bounding box where m_213877_() is false; a null entity counts as none, and startReload uses
     * this to block reloading while hands are out.
     */
    public boolean isAnyHandActive(LivingEntity player) {
        if (player == null) return false;
        Level level = player.m_9236_();
        AABB searchArea = player.m_20191_().m_82400_(64.0D);
        List<HandProjectileEntity> hands = level.m_45976_(HandProjectileEntity.class, searchArea);
        for (HandProjectileEntity h : hands) {
            if (h.m_19749_() == player && !h.m_213877_()) return true;
        }
        return false;
    }

    /**
     * Flags live under the type name plus "_Active", e.g. "BLUE_Active"; the shoot methods set
     * them and validateHands clears them.
     */
    public void setHandStatus(ItemStack stack, HandProjectileEntity.HandType type, boolean isActive) {
        stack.m_41784_().m_128379_(type.name() + "_Active", isActive);
    }

    public boolean getHandStatus(ItemStack stack, HandProjectileEntity.HandType type) {
        return stack.m_41784_().m_128471_(type.name() + "_Active");
    }

    // Clears the active flag of any hand type whose projectile no longer exists near the player.
    private void validateHands(ItemStack stack, Level level, Player player) {
        // Server only; the client copy of the flags is left alone.
        if (level.f_46443_) return;
        AABB searchArea = player.m_20191_().m_82400_(64.0D);
        HandProjectileEntity.HandType[] types = HandProjectileEntity.HandType.values();
        // One entity query gathers the player's live hands and each flagged type is then matched
        // against that list, so a type stays active as long as any one of its projectiles is
        // found.
        List<HandProjectileEntity> hands = level.m_6443_(HandProjectileEntity.class, searchArea, p -> p.m_19749_() == player && !p.m_213877_());

        for (HandProjectileEntity.HandType type : types) {
            if (getHandStatus(stack, type)) {
                boolean found = false;
                for (HandProjectileEntity hand : hands) {
                    if (hand.getHandType() == type) {
                        found = true;
                        break;
                    }
                }
                if (!found) setHandStatus(stack, type, false);
            }
        }
    }

    /**
     * Comparing only the items, not their tags, keeps the tag writes made every tick in m_6883_
     * from counting as a new stack.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    /**
     * Returning true from this Forge hook suppresses the normal swing handling for this item.
     */
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return true;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    /**
     * The renderer is built on first request and then reused by this extensions object; only
     * MAIN_HAND gets GRABPACK_POSE.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GrabPackRenderer renderer;
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) renderer = new GrabPackRenderer();
                return renderer;
            }
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityHanding, InteractionHand hand, ItemStack itemStack) {
                if (hand == InteractionHand.MAIN_HAND) return GRABPACK_POSE;
                return HumanoidModel.ArmPose.EMPTY;
            }
        });
    }

    /**
     * "controller" runs idlePredicate continuously with a 5-tick transition; every other
     * controller stays stopped until triggerAnim names one of its animations. This class triggers
     * fx_controller from handleCrouchAnim, reload_controller from startReload and shoot_controller
     * from the shoot methods.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 5, this::idlePredicate));
        controllers.add(new AnimationController<>(this, "fx_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("fire_ground", RawAnimation.begin().thenPlay("Ground")));
        controllers.add(new AnimationController<>(this, "reload_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("reload", RawAnimation.begin().thenPlay("reload")));


        controllers.add(new AnimationController<>(this, "flashlight_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("on", RawAnimation.begin().thenPlay("flashlight"))
                .triggerableAnim("off", RawAnimation.begin().thenPlay("flashlight_off")));

        // The trigger names differ from the clips they play: "fire_orange" plays "hit" and
        // "fire_standard" plays "fire_red".
        controllers.add(new AnimationController<>(this, "shoot_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("fire_orange", RawAnimation.begin().thenPlay("hit"))
                .triggerableAnim("fire_standard", RawAnimation.begin().thenPlay("fire_red"))
                .triggerableAnim("fire_blue", RawAnimation.begin().thenPlay("fire_blue")));
        controllers.add(new AnimationController<>(this, "retract_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("back_red", RawAnimation.begin().thenPlay("back_red"))
                .triggerableAnim("back_blue", RawAnimation.begin().thenPlay("back_blue"))
                .triggerableAnim("back_purple", RawAnimation.begin().thenPlay("back_purple"))
                .triggerableAnim("back_green", RawAnimation.begin().thenPlay("back_green"))
                .triggerableAnim("back_omni", RawAnimation.begin().thenPlay("back_omni"))
                .triggerableAnim("back_yellow", RawAnimation.begin().thenPlay("back_yellow"))
                .triggerableAnim("back_gray", RawAnimation.begin().thenPlay("back_gray")));
    }

    /**
     * Loops "idle" unless the stack has HasLemon, then picks a "keep_" loop from LemonSource. An
     * empty source means OMNI if the active hand is OMNI, otherwise blue, matching spawnHand's
     * rule that an empty source gives the lemon to the BLUE hand. A source outside the listed
     * names keeps "idle".
     */
    private PlayState idlePredicate(AnimationState<GrabPackItem> event) {
        ItemStack stack = event.getData(DataTickets.ITEMSTACK);
        String animationName = "idle";

        if (stack != null && stack.m_41782_() && stack.m_41783_().m_128471_("HasLemon")) {
            String source = stack.m_41783_().m_128461_("LemonSource");
            if (source.equals("BLUE")) {
                animationName = "keep_blue";
            } else if (source.equals("RED")) {
                animationName = "keep_red";
            } else if (source.equals("PURPLE")) {
                animationName = "keep_purple";
            } else if (source.equals("GREEN")) {
                animationName = "keep_green";
            } else if (source.equals("YELLOW")) {
                animationName = "keep_yellow";
            } else if (source.equals("GRAY")) {
                animationName = "keep_gray";
            } else if (source.equals("OMNI")) {
                animationName = "keep_omni";
            } else if (source.isEmpty()) {
                if (getCurrentColor(stack) == HandColor.OMNI) {
                    animationName = "keep_omni";
                } else {
                    animationName = "keep_blue";
                }
            }
        }

        event.getController().setAnimation(RawAnimation.begin().thenLoop(animationName));
        return PlayState.CONTINUE;
    }

    /**
     * Off-hand use returns m_19098_ without acting; main-hand use calls m_6672_ and then either
     * recalls a gray hand or fires the active hand, returning m_19096_ on both paths.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19098_(stack);

        player.m_6672_(hand);

        // A gray hand already out is recalled instead of firing a new one.
        if (getCurrentColor(stack) == HandColor.GRAY) {
            boolean handExists = false;
            List<HandProjectileEntity> hands = level.m_45976_(HandProjectileEntity.class, player.m_20191_().m_82400_(64.0D));
            for (HandProjectileEntity h : hands) {
                if (h.getHandType() == HandProjectileEntity.HandType.GRAY && !h.isReturning) {
                    // On the client any gray hand that is not returning counts, with no owner
                    // check; on the server the owner's UUID must match, and only the server calls
                    // startReturning.
                    if (level.f_46443_ || (h.m_19749_() != null && h.m_19749_().m_20148_().equals(player.m_20148_()))) {
                        handExists = true;
                        if (!level.f_46443_) h.startReturning();
                        break;
                    }
                }
            }
            if (handExists) return InteractionResultHolder.m_19096_(stack);
        }

        shootActiveHand(level, player, stack);
        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Fires a ThrownLemonEntity when the player has the f_35937_ flag or carries the lemon item;
     * otherwise it plays a high-pitched fail sound, on whichever side runs, and returns.
     */
    private void shootLimon(Level level, Player player, ItemStack grabPack) {
        CompoundTag tag = grabPack.m_41784_();
        boolean hasAmmo = player.m_150110_().f_35937_ ||
                player.m_150109_().m_36063_(ModBlocks.LEMON.get().m_5456_().m_7968_());
        if (!hasAmmo) {
            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_11797_, SoundSource.PLAYERS, 1.0F, 2.0F);
            return;
        }


        if (!level.f_46443_) {
            Vec3 lookVec = player.m_20154_();
            // The spawn height is 1.0 above the player's position when m_6047_ is true and 1.2
            // otherwise, then pushed 0.5 along the look vector.
            double chestHeight = player.m_6047_() ? 1.0D : 1.2D;
            Vec3 chestPos = player.m_20182_().m_82520_(0, chestHeight, 0);

            ThrownLemonEntity lemon = new ThrownLemonEntity(level, player);
            lemon.m_6034_(chestPos.f_82479_ + (lookVec.f_82479_ * 0.5D),
                    chestPos.f_82480_ + (lookVec.f_82480_ * 0.5D),
                    chestPos.f_82481_ + (lookVec.f_82481_ * 0.5D));
            lemon.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0F, 1.0F);

            level.m_7967_(lemon);


            // Without f_35937_, one lemon is taken from the first inventory slot that holds the
            // lemon item, scanning from slot 0.
            if (!player.m_150110_().f_35937_) {
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack is = player.m_150109_().m_8020_(i);
                    if (is.m_41720_() == ModBlocks.LEMON.get().m_5456_()) {
                        is.m_41774_(1);
                        break;
                    }
                }
            }

            // The 5-tick cooldown is shorter than the 20 ticks used after a hand shot.
            tag.m_128405_("MainCooldown", 5);
            level.m_5594_(null, player.m_20183_(),
                    ModSounds.LIMON_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.5F);
        }
    }

    /**
     * Needs an active right hand and no MainCooldown. LIMON goes to shootLimon; any other color
     * becomes a HandType of the same name. The type's flag and recoil are set on both sides, while
     * the projectile, cooldown, sound and animation come only from the server.
     */
    public void shootActiveHand(Level level, Player player, ItemStack grabPack) {
        CompoundTag tag = grabPack.m_41784_();
        if (!tag.m_128441_("RightHandSlot")) return;
        if (tag.m_128451_("MainCooldown") > 0) return;

        HandColor currentColor = getCurrentColor(grabPack);
        if (currentColor == HandColor.LIMON) {
            shootLimon(level, player, grabPack);
            return;
        }
        HandProjectileEntity.HandType type = HandProjectileEntity.HandType.RED;
        // A color whose name matches no HandType constant leaves the type as RED.
        try {
            type = HandProjectileEntity.HandType.valueOf(currentColor.name());
        } catch (Exception ignored) {
        }

        // Only one projectile of each type may be out at a time; validateHands clears the flag
        // once the projectile is gone.
        if (getHandStatus(grabPack, type)) return;
        setHandStatus(grabPack, type, true);

        // BLUE uses the same Recoil_Bone32 counter as shootLeftHand, and all other colors use
        // Recoil_Bone7.
        if (currentColor == HandColor.BLUE) {
            tag.m_128405_("Recoil_Bone32", 5);
        } else {
            tag.m_128405_("Recoil_Bone7", 5);
        }

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            spawnHand(level, player, grabPack, type);
            // MainCooldown is written only in this server branch, while the check above reads it
            // on either side.
            tag.m_128405_("MainCooldown", 20);
            long id = GeoItem.getOrAssignId(grabPack, serverLevel);
            if (currentColor == HandColor.ORANGE) {
                level.m_5594_(null, player.m_20183_(), ModSounds.ORANGE_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                triggerAnim(player, id, "shoot_controller", "fire_orange");
            } else if (currentColor == HandColor.BLUE) {
                level.m_5594_(null, player.m_20183_(), ModSounds.GRABPACK_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                triggerAnim(player, id, "shoot_controller", "fire_blue");
            } else {
                level.m_5594_(null, player.m_20183_(), ModSounds.GRABPACK_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                triggerAnim(player, id, "shoot_controller", "fire_standard");
            }
        }
    }

    // Fires the stowed left hand as a BLUE projectile. Nothing happens without a left hand, during
    // BlueCooldown, or while a BLUE hand is still out.
    public void shootLeftHand(Level level, Player player, ItemStack grabPack) {
        // The left hand shares the BLUE_Active flag with an active BLUE right hand, so only one of
        // them can be out at a time, though their cooldowns are separate.
        CompoundTag tag = grabPack.m_41784_();
        if (!tag.m_128441_("LeftHandSlot")) return;
        if (tag.m_128451_("BlueCooldown") > 0) return;
        if (getHandStatus(grabPack, HandProjectileEntity.HandType.BLUE)) return;
        setHandStatus(grabPack, HandProjectileEntity.HandType.BLUE, true);
        // Unlike shootActiveHand, recoil and BlueCooldown are written on both sides before the
        // server branch.
        tag.m_128405_("Recoil_Bone32", 5);
        tag.m_128405_("BlueCooldown", 20);

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            spawnHand(level, player, grabPack, HandProjectileEntity.HandType.BLUE);
            level.m_5594_(null, player.m_20183_(), ModSounds.GRABPACK_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            triggerAnim(player, GeoItem.getOrAssignId(grabPack, serverLevel), "shoot_controller", "fire_blue");
        }
    }

    // Spawns a hand of the given type ahead of the player's eyes, flying along the look. It takes
    // the pack's lemon when the lemon sits on its side (as the renderer shows it) and the yellow charge.
    private void spawnHand(Level level, Player player, ItemStack grabPack, HandProjectileEntity.HandType type) {
        // The projectile is created with the player, and validateHands and isAnyHandActive later
        // match its m_19749_() against that player.
        HandProjectileEntity handProjectile = new HandProjectileEntity(level, player);
        handProjectile.setHandType(type);
        CompoundTag tag = grabPack.m_41784_();
        String source = tag.m_128461_("LemonSource");
        // Example: with LemonSource "RED", a RED hand carries the lemon and a BLUE hand does not;
        // with an empty source only a BLUE hand carries it.
        handProjectile.setHoldingLemon(tag.m_128471_("HasLemon") && (source.isEmpty() ? type == HandProjectileEntity.HandType.BLUE : source.equals(type.name())));
        if (type == HandProjectileEntity.HandType.YELLOW && tag.m_128441_("YellowChargeType")) handProjectile.setYellowCharge(tag.m_128461_("YellowChargeType"));

        Vec3 lookVec = player.m_20154_();
        // The spawn point is 0.5 along the look vector from the player's x and z, and from
        // m_20188_ lowered by 0.2 on y.
        double spawnX = player.m_20185_() + (lookVec.f_82479_ * 0.5D);
        double spawnY = player.m_20188_() - 0.2D + (lookVec.f_82480_ * 0.5D);
        double spawnZ = player.m_20189_() + (lookVec.f_82481_ * 0.5D);

        handProjectile.m_6034_(spawnX, spawnY, spawnZ);
        // The speed is 1.5 times the unit look vector.
        handProjectile.m_20334_(lookVec.f_82479_ * 1.5D, lookVec.f_82480_ * 1.5D, lookVec.f_82481_ * 1.5D);
        // The angles come from the look vector in degrees: atan2(x, z) for the first and atan2(y,
        // horizontal length) for the second, so a look of (1, 0, 0) gives 90 and 0.
        handProjectile.m_146922_((float) (Math.atan2(lookVec.f_82479_, lookVec.f_82481_) * (180D / Math.PI)));
        handProjectile.m_146926_((float) (Math.atan2(lookVec.f_82480_, Math.sqrt(lookVec.f_82479_ * lookVec.f_82479_ + lookVec.f_82481_ * lookVec.f_82481_)) * (180D / Math.PI)));

        level.m_7967_(handProjectile);
    }
}
