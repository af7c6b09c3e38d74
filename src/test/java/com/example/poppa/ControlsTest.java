/*
 * Drives the grab pack's key bindings end to end. A key is pressed on a client with a local
 * player, the message reaches the TestWorld server player, and the checks read that player's pack
 * tags, spawned entities, sounds, animations and light blocks. The local player only needs a pack
 * for keys to be sent; the state that changes is w.pack. press() clears the triggered-animation
 * list first, so each check sees only that press.
 */
package com.example.poppa;

import static com.example.poppa.HandColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.poppa.client.KeyBindings;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;

class ControlsTest {
    private final TestWorld w = new TestWorld();
    private final ClientLevel clientLevel = new ClientLevel();
    private final LocalPlayer local = new LocalPlayer(clientLevel);

    /**
     * Every test gets a new instance, so the client level and player are installed on the
     * Minecraft singleton again, with a pack in slot 0.
     */
    ControlsTest() {
        local.m_150109_().m_6836_(0, new ItemStack(ModItems.GRABPACK.get()));
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = local;
    }

    @Test
    void reloadKeyCyclesTheSparesHalfwayThroughTheReload() {
        w.stow(TestWorld.hand(RED), TestWorld.hand(GREEN), TestWorld.hand(PURPLE));
        press(KeyBindings.RELOAD);
        // The swap happens after 10 ticks of the reload: at 9 red is still active, at 10 green is,
        // and red goes to the back of the spares.
        w.tick(9);
        assertEquals(RED, color());
        w.tick(1);
        assertEquals(GREEN, color());
        assertEquals(List.of(item(PURPLE), item(RED)), spares());
    }

    @Test
    void reloadIsRefusedWithoutSparesWhileAHandIsOutAndDuringAReload() {
        w.stow(TestWorld.hand(RED));
        press(KeyBindings.RELOAD);
        // A single hand has no spare to swap to, so no timer starts.
        assertEquals(0, tag().m_128451_("ReloadTimer"));
        w.stow(TestWorld.hand(GREEN));
        w.use();
        press(KeyBindings.RELOAD);
        // Even with a spare, reload is refused while the red hand is out.
        assertEquals(0, tag().m_128451_("ReloadTimer"));
        w.all(HandProjectileEntity.class).forEach(Entity::m_146870_);
        // The server player's pack moves to slot 36 and slot 0 is emptied; the local player keeps
        // its pack, so the key is still sent.
        w.player.m_150109_().m_6836_(36, w.pack);
        w.player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        press(KeyBindings.RELOAD);
        w.tick(5);
        press(KeyBindings.RELOAD);
        // The timer reads 15 after 5 ticks, so the second press did not restart it.
        assertEquals(15, tag().m_128451_("ReloadTimer"));
    }

    @Test
    void fireLeftKeyFiresABlueHandFromTheLeftSlot() {
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        press(KeyBindings.FIRE_LEFT);
        // Exactly one blue hand is spawned, and the server player owns it.
        List<HandProjectileEntity> hands = w.all(HandProjectileEntity.class);
        assertEquals(1, hands.size());
        assertEquals(HandProjectileEntity.HandType.BLUE, hands.get(0).getHandType());
        assertSame(w.player, hands.get(0).m_19749_());
        assertTrue(tag().m_128471_("BLUE_Active"));
        assertEquals(20, tag().m_128451_("BlueCooldown"));
        assertEquals(5, tag().m_128451_("Recoil_Bone32"));
        assertTrue(w.played(ModSounds.GRABPACK_SHOOT.get()));
        assertEquals(List.of("shoot_controller/fire_blue"), SingletonGeoAnimatable.TRIGGERED);
    }

    @Test
    void leftHandNeedsALeftHandAndWaitsForBlueHandsAndItsCooldown() {
        // Without a stowed left hand nothing fires.
        press(KeyBindings.FIRE_LEFT);
        assertEquals(0, blue());
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        w.fire(BLUE);
        // A blue hand already out blocks the left shot.
        press(KeyBindings.FIRE_LEFT);
        assertEquals(1, blue());
        w.all(HandProjectileEntity.class).forEach(Entity::m_146870_);
        w.tick(5);
        // With that hand gone, the left hand fires.
        press(KeyBindings.FIRE_LEFT);
        assertEquals(1, blue());
        w.all(HandProjectileEntity.class).forEach(Entity::m_146870_);
        w.tick(5);
        // Five ticks after that shot the 20-tick BlueCooldown still refuses the key; 15 more ticks
        // make 20, and then it fires.
        press(KeyBindings.FIRE_LEFT);
        assertEquals(0, blue());
        w.tick(15);
        press(KeyBindings.FIRE_LEFT);
        assertEquals(1, blue());
    }

    @Test
    void keysNeedAPackInEitherLocalHandAndPressesWithoutOneAreDropped() {
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        ItemStack pack = local.m_21205_();
        local.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // This press happens while the local player has no pack.
        press(KeyBindings.FIRE_LEFT);
        local.m_150109_().m_6836_(36, pack);
        // Giving the pack back and running m_91398_ again fires nothing, so the earlier press was
        // not kept for later.
        Minecraft.m_91087_().m_91398_();
        assertEquals(0, blue());
        press(KeyBindings.FIRE_LEFT);
        assertEquals(1, blue());
    }

    @Test
    void shootOrangeKeySpendsAShotAndThrowsABall() {
        w.stow(TestWorld.hand(ORANGE));
        w.tick(1);
        press(KeyBindings.SHOOT_ORANGE);
        assertEquals(4, tag().m_128451_("OrangeAmmo"));
        assertEquals(6, tag().m_128451_("OrangeCooldown"));
        assertEquals(1, w.all(OrangeBallEntity.class).size());
    }

    @Test
    void flashlightKeyLightsWhereThePlayerLooksFollowsTheAimAndGoesOff() {
        // The light is level 12 at (0,1,0) for aim(0, 90). At aim(0, 30) it moves to (0,1,3) and
        // the old block is removed; switching off removes it on the next tick.
        w.aim(0, 90);
        press(KeyBindings.FLASHLIGHT);
        assertEquals(List.of("flashlight_controller/on"), SingletonGeoAnimatable.TRIGGERED);
        w.tick(1);
        assertEquals(12, light(0, 1, 0));
        w.aim(0, 30);
        w.tick(1);
        assertEquals(-1, light(0, 1, 0));
        assertEquals(12, light(0, 1, 3));
        press(KeyBindings.FLASHLIGHT);
        assertEquals(List.of("flashlight_controller/off"), SingletonGeoAnimatable.TRIGGERED);
        w.tick(1);
        assertEquals(-1, light(0, 1, 3));
    }

    @Test
    void uvNeedsAGlowbyAndGoesOutWhenTheGlowbyIsTakenOut() {
        w.aim(0, 90);
        // Without a Glowby the UV key leaves UVLightOn unset.
        press(KeyBindings.UV_LIGHT);
        assertFalse(tag().m_128471_("UVLightOn"));
        w.stow(new ItemStack(ModItems.GLOWBY.get()));
        w.tick(1);
        press(KeyBindings.UV_LIGHT);
        w.tick(1);
        // The UV light is level 8.
        assertEquals(8, light(0, 1, 0));
        // The Glowby is the only part, so an empty-cursor click takes it out; the next tick clears
        // UVLightOn and removes the light.
        assertEquals(ModItems.GLOWBY.get(), w.click(ItemStack.f_41583_, ClickAction.SECONDARY).m_41720_());
        w.tick(1);
        assertFalse(tag().m_128471_("UVLightOn"));
        assertEquals(-1, light(0, 1, 0));
    }

    @Test
    void theLightComesBackAtAnUnchangedAimWhenThePackIsSelectedAgain() {
        w.aim(0, 90);
        press(KeyBindings.FLASHLIGHT);
        w.tick(1);
        // The light goes when slot 1 is selected and comes back at the same spot when slot 0 is
        // selected again, with no new aim.
        w.player.m_150109_().f_35977_ = 1;
        w.tick(1);
        assertEquals(-1, light(0, 1, 0));
        w.player.m_150109_().f_35977_ = 0;
        w.tick(1);
        assertEquals(12, light(0, 1, 0));
    }

    @Test
    void orangeShotsWaitForTheCooldownAndRunOutIntoTheEmptySound() {
        w.stow(TestWorld.hand(ORANGE));
        w.tick(1);
        press(KeyBindings.SHOOT_ORANGE);
        // The second press in a row falls inside the 6-tick cooldown. Five shots in all use up the
        // 5 ammo without the empty sound, and only a press at 0 ammo plays it.
        press(KeyBindings.SHOOT_ORANGE);
        assertEquals(4, tag().m_128451_("OrangeAmmo"));
        for (int i = 0; i < 4; i++) {
            w.tick(6);
            press(KeyBindings.SHOOT_ORANGE);
        }
        assertEquals(0, tag().m_128451_("OrangeAmmo"));
        assertFalse(w.played(ModSounds.ORANGE_EMPTY.get()));
        w.tick(6);
        press(KeyBindings.SHOOT_ORANGE);
        assertTrue(w.played(ModSounds.ORANGE_EMPTY.get()));
    }

    /**
     * Clears TRIGGERED, presses the key and runs m_91398_, so the message has been handled before
     * the caller's checks.
     */
    private void press(KeyMapping key) {
        SingletonGeoAnimatable.TRIGGERED.clear();
        key.press();
        Minecraft.m_91087_().m_91398_();
    }

    private CompoundTag tag() { return w.pack.m_41784_(); }

    private HandColor color() { return ModItems.GRABPACK.get().getCurrentColor(w.pack); }

    private static Item item(HandColor color) { return TestWorld.hand(color).m_41720_(); }

    /**
     * SpareHands is read as a list of compound tags (NBT type 10), and each one is turned back
     * into a stack.
     */
    private List<Item> spares() { return tag().m_128437_("SpareHands", 10).stream().map(t -> ItemStack.m_41712_((CompoundTag) t).m_41720_()).toList(); }

    private long blue() { return w.all(HandProjectileEntity.class).stream().filter(h -> h.getHandType() == HandProjectileEntity.HandType.BLUE).count(); }

    /**
     * Light level of the f_152480_ block at the position, or -1 when another block is there.
     */
    private int light(int x, int y, int z) {
        BlockState state = w.level.m_8055_(new BlockPos(x, y, z));
        return state.m_60713_(Blocks.f_152480_) ? state.m_61143_(BlockStateProperties.f_61422_) : -1;
    }
}
