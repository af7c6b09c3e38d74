/*
 * Exercises the grab pack's server-side rules on a TestWorld. It covers storing and taking out
 * parts by inventory click, the tooltip, firing each hand type, orange ammo and its regrowth, the
 * Glowby boot, danger, health and secret checks, the charge timers and the crouch-release effect.
 * tag is the live tag of w.pack, so writes to it steer the next tick and reads see its results.
 * TRIGGERED is a static list, so the instance initializer clears it for every test.
 */
package com.example.poppa;

import static com.example.poppa.HandColor.*;
import static com.example.poppa.ModItems.*;
import static com.example.poppa.TestWorld.hand;
import static org.junit.jupiter.api.Assertions.*;
import static software.bernie.geckolib.animatable.SingletonGeoAnimatable.TRIGGERED;

import com.example.poppa.entity.ThrownLemonEntity;
import com.example.poppa.network.PoppaNetwork;
import com.example.poppa.network.ShootOrangePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;

import org.junit.jupiter.api.Test;

class GrabPackPartsTest {
    private final TestWorld w = new TestWorld();
    private final CompoundTag tag = w.pack.m_41784_();
    { TRIGGERED.clear(); }

    @Test
    void aRightClickStowsOnePartOfTheCursorInItsSlot() {
        ItemStack reds = new ItemStack(RED_HAND.get(), 3);
        // Two of the three reds are taken: one fills RightHandSlot with a count of 1 and the
        // second becomes the single spare.
        w.stow(reds, one(LEFT_HAND.get()), one(GLOWBY.get()), one(MAGNETIC_RINGS.get()), reds);
        assertEquals(1, reds.m_41613_());
        assertEquals(1, ItemStack.m_41712_(tag.m_128469_("RightHandSlot")).m_41613_());
        assertEquals(List.of(RED_HAND.get(), LEFT_HAND.get(), GLOWBY.get(), MAGNETIC_RINGS.get()),
                List.of(stored("RightHandSlot"), stored("LeftHandSlot"), stored("GlowbySlot"), stored("RingsSlot")));
        assertEquals(1, tag.m_128437_("SpareHands", 10).size());
        assertTrue(tag.m_128471_("HasGlowby") && tag.m_128471_("HasRings"));
    }

    @Test
    void refusedPartsStayOnTheCursorAndLeftClicksAreNotHandled() {
        ItemStack reds = new ItemStack(RED_HAND.get(), 16);
        // A PRIMARY click is not handled and stores nothing.
        assertFalse(w.pack.m_41720_().m_142305_(w.pack, reds, null, ClickAction.PRIMARY, w.player, null));
        assertFalse(tag.m_128441_("RightHandSlot"));
        // Sixteen reds fill the right slot and ten spares, and the twelfth click is refused, so 16
        // - 11 = 5 stay on the cursor. Each click hands back the same cursor stack.
        for (int i = 0; i < 12; i++) assertSame(reds, w.click(reds, ClickAction.SECONDARY));
        assertEquals(10, tag.m_128437_("SpareHands", 10).size());
        assertEquals(5, reds.m_41613_());
        ItemStack lefts = new ItemStack(LEFT_HAND.get(), 2), glowbys = new ItemStack(GLOWBY.get(), 2), lemon = one(LEMON_ITEM.get());
        // A second left hand and a second Glowby are refused because their slots are full, and a
        // lemon is not a part at all.
        w.stow(lefts, lefts, glowbys, glowbys, lemon);
        assertEquals(List.of(1, 1, 1), List.of(lefts.m_41613_(), glowbys.m_41613_(), lemon.m_41613_()));
    }

    @Test
    void anEmptyCursorTakesOnePartOutInFixedOrder() {
        w.stow(one(LEFT_HAND.get()), hand(RED), hand(GREEN), hand(BLUE), one(GLOWBY.get()), one(MAGNETIC_RINGS.get()));
        List<Item> out = new ArrayList<>();
        for (int i = 0; i < 6; i++) out.add(w.click(ItemStack.f_41583_, ClickAction.SECONDARY).m_41720_());
        // Parts come out one per click: rings, then the Glowby, then the spares last in first out,
        // then the right hand, then the left hand.
        assertEquals(List.of(MAGNETIC_RINGS.get(), GLOWBY.get(), BLUE_HAND.get(), GREEN_HAND.get(), RED_HAND.get(), LEFT_HAND.get()), out);
        assertFalse(tag.m_128471_("HasGlowby") || tag.m_128471_("HasRings"));
        // A click on a pack that has been emptied is not handled.
        assertFalse(w.pack.m_41720_().m_142305_(w.pack, ItemStack.f_41583_, null, ClickAction.SECONDARY, w.player, null));
    }

    @Test
    void theTooltipListsTheLeftSlotAndAmmoAndDrawsTheParts() {
        // An empty pack gives one tooltip line and no tooltip image.
        assertEquals(List.of("§7[Left]: Empty"), lines());
        assertTrue(w.pack.m_41720_().m_142422_(w.pack).isEmpty());
        w.stow(one(LEFT_HAND.get()), hand(ORANGE), hand(RED), one(GLOWBY.get()), one(MAGNETIC_RINGS.get()));
        w.tick(1);
        // With an orange right hand the tooltip adds its ammo line, checked after one tick.
        assertEquals(List.of("§9[Left]: Installed", "§6   Ammo: 5/5"), lines());
        ClientTooltipComponent c = ClientTooltipComponentManager.createClientTooltipComponent(w.pack.m_41720_().m_142422_(w.pack).get());
        GuiGraphics g = new GuiGraphics();
        c.m_183452_(new Font(), 10, 20, g);
        // The icons are drawn 72 apart from first to fifth, and the component is 90 wide.
        assertEquals(List.of(LEFT_HAND.get(), ORANGE_HAND.get(), RED_HAND.get(), GLOWBY.get(), MAGNETIC_RINGS.get()),
                g.items.stream().map(r -> r.stack().m_41720_()).toList());
        assertEquals(72, g.items.get(4).x() - g.items.get(0).x());
        assertEquals(90, c.m_142069_(new Font()));
    }

    @Test
    void onlyAYellowHandShowsItsCharge() {
        w.stow(hand(YELLOW));
        // YellowChargeType NONE adds no line.
        tag.m_128359_("YellowChargeType", "NONE");
        assertEquals(1, lines().size());
        String[][] charges = { { "FIRE", "§c   Charge: Fire" }, { "ICE", "§b   Charge: Ice" }, { "ELECTRIC", "§e   Charge: Electric" } };
        for (String[] c : charges) {
            tag.m_128359_("YellowChargeType", c[0]);
            assertEquals(List.of("§7[Left]: Empty", c[1]), lines());
        }
        w.click(ItemStack.f_41583_, ClickAction.SECONDARY);
        // After the yellow hand is swapped for red, the charge tag still holds ELECTRIC but adds
        // no line.
        w.stow(hand(RED));
        assertEquals(1, lines().size());
    }

    @Test
    void usingThePackFiresTheRightHandFromTheEyesAlongTheLook() {
        // Facing aim(-90, 0), the hand starts at about (1.0, 2.42, 0.5), moves at 1.5 along x, and
        // sets a 20-tick MainCooldown.
        w.aim(-90, 0);
        HandProjectileEntity h = w.fire(RED);
        assertEquals(HandProjectileEntity.HandType.RED, h.getHandType());
        assertSame(w.player, h.m_19749_());
        vec(1.0, 2.42, 0.5, h.m_20182_());
        vec(1.5, 0, 0, h.m_20184_());
        assertEquals(20, tag.m_128451_("MainCooldown"));
        assertTrue(w.played(ModSounds.GRABPACK_SHOOT.get()));
        assertEquals(List.of("shoot_controller/fire_standard"), TRIGGERED);
    }

    @Test
    void oneHandOfATypeIsOutAtATimeAndTheCooldownIs20() {
        // A discarded hand leaves the 20-tick cooldown running: use fires nothing at 19 ticks and
        // fires at 20. Later, while that hand is out, use adds no second one.
        w.fire(RED).m_146870_();
        w.tick(19);
        w.use();
        assertTrue(w.all(HandProjectileEntity.class).isEmpty());
        w.tick(1);
        w.use();
        List<HandProjectileEntity> out = w.all(HandProjectileEntity.class);
        assertEquals(1, out.size());
        w.tick(20);
        w.use();
        assertEquals(out, w.all(HandProjectileEntity.class));
    }

    @Test
    void noRightHandFiresNothingTheOffHandPassesAndOrangeHasItsOwnShot() {
        // Using a pack with no right hand plays no sound at all.
        w.use();
        assertTrue(w.level.sounds.isEmpty());
        w.stow(hand(ORANGE));
        w.player.m_150109_().m_6836_(36, w.pack);
        w.player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // With the pack in slot 36 and InteractionHand.OFF_HAND passed, nothing fires.
        w.pack.m_41720_().m_7203_(w.level, w.player, InteractionHand.OFF_HAND);
        assertTrue(w.all(HandProjectileEntity.class).isEmpty() && !w.played(ModSounds.ORANGE_SHOOT.get()));
        w.player.m_150109_().m_6836_(36, ItemStack.f_41583_);
        w.player.m_150109_().m_6836_(0, w.pack);
        // From slot 0 the orange hand fires with its own sound and animation instead of the
        // standard shot.
        w.use();
        assertEquals(HandProjectileEntity.HandType.ORANGE, w.all(HandProjectileEntity.class).get(0).getHandType());
        assertTrue(w.played(ModSounds.ORANGE_SHOOT.get()) && !w.played(ModSounds.GRABPACK_SHOOT.get()));
        assertEquals(List.of("shoot_controller/fire_orange"), TRIGGERED);
    }

    @Test
    void aGrayHandThatIsOutIsCalledBack() {
        HandProjectileEntity h = w.fire(GRAY);
        // Using again while the gray hand is out spawns nothing and sets that hand returning.
        w.use();
        assertEquals(List.of(h), w.all(HandProjectileEntity.class));
        assertEquals(HandProjectileEntity.HandType.GRAY, h.getHandType());
        assertTrue(h.isReturning && w.played(ModSounds.GRABPACK_RETURN.get()));
    }

    @Test
    void aLimonHandThrowsALemonTakenFromTheInventoryExceptInCreative() {
        w.stow(hand(LIMON));
        // With no lemon in the inventory, the use plays f_11797_ and throws nothing.
        w.use();
        assertTrue(w.played(SoundEvents.f_11797_) && w.all(ThrownLemonEntity.class).isEmpty());
        ItemStack lemons = new ItemStack(LEMON_ITEM.get(), 2);
        w.player.m_150109_().m_6836_(5, lemons);
        w.use();
        assertEquals(1, w.all(ThrownLemonEntity.class).size());
        assertEquals(1, lemons.m_41613_());
        assertTrue(w.played(ModSounds.LIMON_SHOOT.get()) && w.all(HandProjectileEntity.class).isEmpty());
        // Once m_150110_().f_35937_ is set, the next throw leaves the lemon count at 1.
        w.player.m_150110_().f_35937_ = true;
        w.tick(5);
        w.use();
        assertEquals(2, w.all(ThrownLemonEntity.class).size());
        assertEquals(1, lemons.m_41613_());
    }

    @Test
    void aThrownLemonIsSetDownInFrontOfTheBlockItHitsAndDroppedOnAnEntity() {
        w.stow(hand(LIMON));
        w.player.m_150110_().f_35937_ = true;
        // The lemon stops at the block at (0,2,4) and becomes a LEMON block in the cell before it,
        // (0,2,3). Hitting the zombie instead removes the lemon and leaves one item entity.
        w.set(0, 2, 4, Blocks.f_50652_.m_49966_());
        w.use();
        w.tick(10);
        assertSame(ModBlocks.LEMON.get(), w.level.m_8055_(new BlockPos(0, 2, 3)).m_60734_());
        Zombie z = new Zombie(EntityType.f_20501_, w.level);
        z.m_6034_(0.5, 1, 2);
        w.level.m_7967_(z);
        w.use();
        w.tick(10);
        assertTrue(w.all(ThrownLemonEntity.class).isEmpty());
        assertEquals(1, w.all(ItemEntity.class).size());
    }

    @Test
    void shootOrangeSpendsAmmoAndTheBallHurtsWhatItHitsByTwo() {
        w.stow(hand(ORANGE));
        w.tick(1);
        Zombie z = new Zombie(EntityType.f_20501_, w.level);
        z.m_6034_(0.05, 1, 5);
        w.level.m_7967_(z);
        // Sent directly, without a key press, the packet still spends one shot and starts the
        // 6-tick cooldown.
        PoppaNetwork.sendToServer(new ShootOrangePacket());
        assertEquals(4, tag.m_128451_("OrangeAmmo"));
        assertEquals(6, tag.m_128451_("OrangeCooldown"));
        OrangeBallEntity ball = w.all(OrangeBallEntity.class).get(0);
        vec(0.05, 2.37, 1.1, ball.m_20182_());
        assertTrue(w.played(ModSounds.ORANGE_SHOOT.get()) && TRIGGERED.contains("shoot_controller/fire_orange"));
        w.tick(5);
        // The zombie goes from 20 to 18 health, and the ball is removed.
        assertEquals(18, z.m_21223_(), 1e-4);
        assertTrue(ball.m_213877_());
    }

    @Test
    void orangeWaitsOutItsCooldownAndAmmoRegrowsOnlyWhileOrangeIsActive() {
        w.stow(hand(ORANGE));
        w.tick(1);
        shootOrange();
        // The second shot lands inside the cooldown and throws nothing.
        shootOrange();
        assertEquals(1, w.all(OrangeBallEntity.class).size());
        w.tick(6);
        shootOrange();
        assertEquals(2, w.all(OrangeBallEntity.class).size());
        tag.m_128405_("OrangeAmmo", 0);
        w.tick(6);
        // At 0 ammo a shot plays the empty sound once and throws no ball.
        shootOrange();
        assertEquals(1, count(ModSounds.ORANGE_EMPTY.get()));
        assertEquals(2, w.all(OrangeBallEntity.class).size());
        tag.m_128405_("OrangeRegenTimer", 0);
        // With the regen timer reset, one ammo comes back after 60 ticks, not 59.
        w.tick(59);
        assertEquals(0, tag.m_128451_("OrangeAmmo"));
        w.tick(1);
        assertEquals(1, tag.m_128451_("OrangeAmmo"));
        w.click(ItemStack.f_41583_, ClickAction.SECONDARY);
        w.stow(hand(RED));
        // With red active, 120 ticks add no ammo, and the shot spends none.
        w.tick(120);
        shootOrange();
        assertEquals(1, tag.m_128451_("OrangeAmmo"));
    }

    @Test
    void theGlowbyBootsOnce32TicksAfterItIsStowed() {
        w.stow(one(GLOWBY.get()));
        // The boot sound plays on the 33rd tick after stowing, and only once. Taking the Glowby
        // out and stowing it again runs the 33 ticks anew.
        w.tick(32);
        assertFalse(w.played(ModSounds.GLOWBY_BOOT.get()));
        w.tick(1);
        assertTrue(w.played(ModSounds.GLOWBY_BOOT.get()));
        w.tick(40);
        assertEquals(1, count(ModSounds.GLOWBY_BOOT.get()));
        ItemStack glowby = w.click(ItemStack.f_41583_, ClickAction.SECONDARY);
        w.tick(1);
        w.stow(glowby);
        w.tick(33);
        assertEquals(2, count(ModSounds.GLOWBY_BOOT.get()));
    }

    @Test
    void dangerNearFollowsLivingHostilesWithin2BlocksAndLowHealthHealthBelow3() {
        w.stow(one(GLOWBY.get()));
        // A zombie at x 3.5 does not set DangerNear and one at 2.5 does; the flag clears once that
        // zombie's health is 0.
        zombie(3.5);
        w.tick(10);
        assertFalse(tag.m_128471_("DangerNear"));
        Zombie near = zombie(2.5);
        w.tick(10);
        assertTrue(tag.m_128471_("DangerNear"));
        near.m_21153_(0);
        w.tick(10);
        assertFalse(tag.m_128471_("DangerNear"));
        // Health 2.9 sets LowHealth, and LowHealthStartTime is the game time after the first tick
        // below 3; health 3 clears the flag.
        w.player.m_21153_(2.9F);
        w.tick(1);
        long start = w.level.m_46467_();
        w.tick(5);
        assertTrue(tag.m_128471_("LowHealth"));
        assertEquals(start, tag.m_128454_("LowHealthStartTime"));
        w.player.m_21153_(3);
        w.tick(1);
        assertFalse(tag.m_128471_("LowHealth"));
    }

    @Test
    void aNearbySecretBlockIsFoundThenTheSearchPauses41Ticks() {
        // With game time at 100, a secret block at (2,1,0) is not found and one at (1,1,0) is.
        // That gives one found sound within 41 ticks and a second on the 42nd.
        w.level.setGameTime(100);
        w.stow(one(GLOWBY.get()));
        w.set(2, 1, 0, ModBlocks.UV_SECRET_BLOCK.get().m_49966_());
        w.tick(1);
        assertFalse(w.played(ModSounds.GLOWBY_SECRET_FOUND.get()));
        w.set(1, 1, 0, ModBlocks.UV_SECRET_BLOCK.get().m_49966_());
        w.tick(41);
        assertEquals(1, count(ModSounds.GLOWBY_SECRET_FOUND.get()));
        w.tick(1);
        assertEquals(2, count(ModSounds.GLOWBY_SECRET_FOUND.get()));
    }

    @Test
    void theChargeTimersRunDownWithTheirRunOutSounds() {
        // Both charges start at 2 ticks. The first tick is silent, the second plays both run-out
        // sounds and resets the yellow type to NONE, and HasGreenCharge is cleared one tick later.
        tag.m_128379_("HasGreenCharge", true);
        tag.m_128405_("GreenChargeTime", 2);
        tag.m_128359_("YellowChargeType", "ICE");
        tag.m_128405_("YellowChargeTime", 2);
        w.tick(1);
        assertTrue(w.level.sounds.isEmpty());
        w.tick(1);
        assertTrue(w.played(ModSounds.POWER_RUN_OUT.get()) && w.played(ModSounds.YELLOW_ICE_OUT.get()));
        assertEquals("NONE", tag.m_128461_("YellowChargeType"));
        w.tick(1);
        assertFalse(tag.m_128471_("HasGreenCharge"));
    }

    @Test
    void lettingGoOfCrouchFiresTheGroundEffect() {
        // A one-element array lets the anonymous player's m_6047_ return a value the test changes
        // later.
        boolean[] crouch = { true };
        ServerPlayer p = new ServerPlayer(w.server, w.level) {
            @Override public boolean m_6047_() { return crouch[0]; }
        };
        p.m_150109_().m_6836_(0, new ItemStack(GRABPACK.get()));
        w.level.m_7967_(p);
        w.tick(2);
        assertTrue(TRIGGERED.isEmpty());
        crouch[0] = false;
        // Nothing triggers while the value is true; three ticks after it turns false,
        // fx_controller/fire_ground has triggered once.
        w.tick(3);
        assertEquals(List.of("fx_controller/fire_ground"), TRIGGERED);
    }

    private static ItemStack one(Item item) { return new ItemStack(item); }

    private Item stored(String key) { return ItemStack.m_41712_(tag.m_128469_(key)).m_41720_(); }

    /**
     * Collects the pack's tooltip lines as m_6111_ strings, which keep the § codes the checks
     * compare against.
     */
    private List<String> lines() {
        List<Component> l = new ArrayList<>();
        w.pack.m_41720_().m_7373_(w.pack, w.level, l, TooltipFlag.f_256752_);
        return l.stream().map(Component::m_6111_).toList();
    }

    /**
     * Each coordinate may differ from the expected one by up to 0.05.
     */
    private static void vec(double x, double y, double z, Vec3 v) {
        assertArrayEquals(new double[] { x, y, z }, new double[] { v.f_82479_, v.f_82480_, v.f_82481_ }, 0.05);
    }

    private void shootOrange() { PoppaNetwork.sendToServer(new ShootOrangePacket()); }

    private long count(SoundEvent s) { return w.level.sounds.stream().filter(p -> p.sound() == s).count(); }

    /**
     * Spawns a zombie at (x, 1, 0.5).
     */
    private Zombie zombie(double x) {
        Zombie z = new Zombie(EntityType.f_20501_, w.level);
        z.m_6034_(x, 1, 0.5);
        w.level.m_7967_(z);
        return z;
    }
}
