/*
 * Exercises the hand projectile against the mod's blocks, entities and pack state inside a
 * TestWorld, with a fresh world for each scenario. Each test places a block at AT or BACK and
 * fires a hand through w.fire, w.use or a FireLeftHandPacket. It then advances time with w.tick
 * and asserts on the hand's flags, block state properties, the pack's tag, receiver timers and the
 * sounds that were played. The shoot, settle, again and last helpers keep the order the tests rely
 * on: place the target, fire, tick until the hand hooks or turns back, and wait out the return
 * before the next use. Rope bending is checked by reading the hand's private nodes list through
 * reflection.
 */
package com.example.poppa;

import static com.example.poppa.HandColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.poppa.block.*;
import com.example.poppa.block.entity.GreenPowerReceiverBlockEntity;
import com.example.poppa.block.entity.LemonBoxBlockEntity;
import com.example.poppa.entity.PhysicsCubeEntity;
import com.example.poppa.network.FireLeftHandPacket;
import com.example.poppa.network.PoppaNetwork;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/**
 * Every test starts from the world in w, and tests that try several cases reassign it so that no
 * state carries over.
 */
class HandBlocksTest {
    /**
     * Target cell in front of the owner that shoot fills; its north face lies at z = 4.
     */
    private static final BlockPos AT = new BlockPos(0, 2, 4);
    /**
     * Mirror of AT behind the owner, reached by aiming yaw 180 before firing the left hand.
     */
    private static final BlockPos BACK = new BlockPos(0, 2, -4);
    /**
     * Not final because tests replace it with a new TestWorld between cases.
     */
    private TestWorld w = new TestWorld();

    private static BlockState st(RegistryObject<? extends Block> block) { return block.get().m_49966_(); }
    /**
     * The pack's tag, from which the lemon and charge assertions read keys such as HasLemon and
     * YellowChargeType.
     */
    private CompoundTag tag() { return w.pack.m_41784_(); }
    private BlockState at(BlockPos pos) { return w.level.m_8055_(pos); }

    /** Fires a hand of the colour at the target placed 3.5 blocks ahead, ticking until it hooks or turns back. */
    private HandProjectileEntity shoot(HandColor color, BlockState target) {
        // A null target leaves AT as it is, so entity tests can fire into open space.
        if (target != null) w.level.m_46597_(AT, target);
        return settle(w.fire(color));
    }

    private HandProjectileEntity settle(HandProjectileEntity hand) {
        // Capped at 30 ticks; the hand is returned whether or not it settled, and the caller's
        // assertion decides.
        for (int i = 0; i < 30 && !hand.isHooked() && !hand.isReturning; i++) w.tick(1);
        return hand;
    }

    private HandProjectileEntity last() {
        // The last element is taken as the newest hand; get throws if no hand exists.
        List<HandProjectileEntity> hands = w.all(HandProjectileEntity.class);
        return settle(hands.get(hands.size() - 1));
    }

    /** Waits for the last hand to come home and the cooldown to pass, then uses the pack again. */
    private HandProjectileEntity again() {
        // 25 ticks lets the previous hand reach home and the cooldown pass before the next use.
        w.tick(25);
        w.use();
        return last();
    }

    private void home(HandProjectileEntity hand) {
        // Waits up to 40 ticks for removal, then fails the test if the hand is still present.
        for (int i = 0; i < 40 && !hand.m_213877_(); i++) w.tick(1);
        assertTrue(hand.m_213877_());
    }

    private HandProjectileEntity fireLeft() {
        // The new hand is then picked up by last(), which the left-hand tests treat as the left
        // one.
        PoppaNetwork.CHANNEL.sendToServer(new FireLeftHandPacket());
        return last();
    }

    /** POWERED, checked against the full redstone signal that a powered scanner or receiver gives. */
    private boolean powered(BlockPos pos) {
        boolean powered = at(pos).m_61143_(BlockStateProperties.f_61448_);
        // Only ReceiverBlock and ScannerBlock also have their signal checked, 15 when powered and
        // 0 otherwise; other blocks are judged on the property alone.
        if (at(pos).m_60734_() instanceof ReceiverBlock || at(pos).m_60734_() instanceof ScannerBlock) assertEquals(powered ? 15 : 0, w.level.m_46681_(pos, Direction.UP));
        return powered;
    }

    @Test
    void aHandSticksToCobblestoneOnTheFaceItHitAndGoesWhenThePackIsPutAway() {
        HandProjectileEntity hand = shoot(RED, Blocks.f_50652_.m_49966_());
        assertTrue(hand.isHooked());
        assertEquals(Direction.NORTH, hand.getAttachedFace());
        // The block's north face is at z = 4, so a hooked hand sits 0.1 in front of it at 3.9.
        assertEquals(3.9, hand.m_20189_(), 1e-6);
        w.tick(20);
        assertTrue(hand.isHooked());
        // Setting f_35977_ to 1 is the step that, per the test name, puts the pack away; the hand
        // must then be removed within one tick.
        w.player.m_150109_().f_35977_ = 1;
        w.tick(1);
        assertTrue(hand.m_213877_());
    }

    @Test
    void onlyTheNamedBlocksHoldAHandAndOthersSendItHomeToTheShoulder() {
        // Each state gets its own world, and s.toString() in the message names the block that
        // failed to hold the hand.
        for (BlockState s : List.of(Blocks.f_50079_.m_49966_(), Blocks.f_50074_.m_49966_(), st(ModBlocks.POWER_SOURCE))) {
            w = new TestWorld();
            assertTrue(shoot(RED, s).isHooked(), s.toString());
        }
        w = new TestWorld();
        HandProjectileEntity hand = shoot(RED, Blocks.f_50069_.m_49966_());
        assertTrue(hand.isReturning);
        assertFalse(hand.isHooked());
        home(hand);
        // A refused hand finishes exactly at (0.05, 2.2, 1.0), the point this test expects as the
        // shoulder.
        assertEquals(0, hand.m_20182_().m_82554_(new Vec3(0.05, 2.2, 1.0)), 1e-6);
        // A second shot at the same block is refused again.
        assertTrue(again().isReturning);
    }

    @Test
    void anEntityHitHurtsBy3AndSendsTheHandBackButAPhysicsCubeIsHooked() {
        Zombie zombie = new Zombie(w.level);
        // The zombie stands at AT with no block there, so the hand meets the entity first.
        zombie.m_6034_(0.5, 1, 4.5);
        w.level.m_7967_(zombie);
        HandProjectileEntity hand = shoot(RED, null);
        assertTrue(hand.isReturning);
        // A zombie starts at 20 health, so 17 means the hit dealt 3.
        assertEquals(17.0F, zombie.m_21223_());

        w = new TestWorld();
        // Support block under the cube at (0, 1, 4) so the cube stays in the hand's path at y = 2.
        w.level.m_46597_(new BlockPos(0, 1, 4), Blocks.f_50069_.m_49966_());
        PhysicsCubeEntity cube = new PhysicsCubeEntity(ModEntities.PHYSICS_CUBE.get(), w.level);
        cube.m_6034_(0.5, 2, 4.5);
        w.level.m_7967_(cube);
        hand = shoot(RED, null);
        assertTrue(hand.isHooked());
        w.tick(10);
        assertTrue(hand.isHooked());
        // After 10 ticks the hand is still hooked, has not turned back, and the cube still exists.
        assertFalse(hand.isReturning || cube.m_213877_());
    }

    @Test
    void aGrapplePointPullsTheOwnerToTheHand() {
        assertTrue(shoot(RED, st(ModBlocks.GRAPPLE_POINT)).isHooked());
        w.tick(10);
        // Progress is measured as the owner's z growing past 2.0 towards the hand near z = 3.9.
        assertTrue(w.player.m_20189_() > 2.0, "z " + w.player.m_20189_());
    }

    @Test
    void aSwingPointHoldsTheOwnerOnTheRopeOfTheLastGroundedTick() {
        // Pitch -45 aims upward so the hand reaches the swing point four blocks higher at (0, 6,
        // 4).
        w.aim(0, -45);
        w.level.m_46597_(new BlockPos(0, 6, 4), st(ModBlocks.SWING_POINT));
        HandProjectileEntity hand = settle(w.fire(RED));
        assertTrue(hand.isHooked());
        w.tick(2);
        // Placing the owner on the ground at (0.5, 1, 2) makes this the last grounded tick, and
        // the rope length is taken from it.
        w.player.m_6034_(0.5, 1, 2);
        w.tick(1);
        // The 0.81 offset matches the shoulder offset used again below for the direction to the
        // hand.
        double grounded = hand.m_20182_().m_82554_(new Vec3(0.5, 1.81, 2));
        assertEquals(grounded, hand.attachedRopeLength, 1e-6);
        // Upward and backward velocity pulls away from the hand; the rope must keep its grounded
        // length.
        w.player.m_20334_(0, 0.42, -1.0);
        w.tick(1);
        assertEquals(grounded, hand.attachedRopeLength, 1e-6);
        Vec3 toHand = hand.m_20182_().m_82546_(w.player.m_20182_().m_82520_(0, 0.81, 0));
        // A non-negative dot product means the owner is no longer moving away from the hand along
        // the rope.
        assertTrue(w.player.m_20184_().m_82526_(toHand) >= 0);
    }

    @Test
    void aMagneticAnchorPullsTheOwnerOnlyWhenThePackHoldsRings() {
        assertTrue(shoot(RED, st(ModBlocks.MAGNETIC_ANCHOR)).isReturning);
        w = new TestWorld();
        w.stow(new ItemStack(ModItems.MAGNETIC_RINGS.get()));
        HandProjectileEntity hand = shoot(RED, st(ModBlocks.MAGNETIC_ANCHOR));
        assertTrue(hand.isHooked() && hand.isMagnetPulling);
        w.tick(1);
        // One tick of magnet pull must give z velocity over 0.1 towards the anchor and some upward
        // velocity.
        assertTrue(w.player.m_20184_().f_82481_ > 0.1 && w.player.m_20184_().f_82480_ > 0);
    }

    @Test
    void thePurplePlatformLaunchesOnceUntilTheOwnerHasLandedAgain() {
        assertTrue(shoot(PURPLE, st(ModBlocks.PURPLE_PLATFORM)).isReturning);
        // A default platform launches the owner straight up at 1.2.
        assertEquals(1.2, w.player.m_20184_().f_82480_, 1e-9);
        w.tick(25);
        // Places a double platform level with the airborne owner's eye line minus 0.2, so a
        // horizontal shot can hit it.
        BlockPos high = new BlockPos(0, (int) Math.floor(w.player.m_20188_() - 0.2), 4);
        w.level.m_46597_(high, st(ModBlocks.PURPLE_PLATFORM).m_61124_(BlockStateProperties.f_61397_, SlabType.DOUBLE));
        w.use();
        assertTrue(last().isReturning);
        assertFalse(w.player.m_20096_());
        // The owner is still airborne, so this hit must not launch again; vertical speed stays
        // below 1.0.
        assertTrue(w.player.m_20184_().f_82480_ < 1.0, "no second launch in the air");
        // Waits up to 200 ticks for landing, then 25 more so that no hand remains.
        for (int i = 0; i < 200 && !w.player.m_20096_(); i++) w.tick(1);
        w.tick(25);
        assertTrue(w.all(HandProjectileEntity.class).isEmpty());
        w.level.m_46597_(AT, st(ModBlocks.PURPLE_PLATFORM).m_61124_(BlockStateProperties.f_61397_, SlabType.TOP));
        // Pitch -5 tilts the aim slightly upward so the hand meets the top slab at AT.
        w.aim(0, -5);
        w.use();
        assertTrue(last().isReturning);
        // After landing the launch works again, and a top slab gives 1.5 rather than 1.2.
        assertEquals(1.5, w.player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void aHandTakesALemonHomeAndALemonFillsAnEmptyBoxForWrongSideOut() {
        HandProjectileEntity hand = shoot(GREEN, st(ModBlocks.LEMON));
        // Taking the lemon empties AT, and the hand turns back instead of hooking.
        assertTrue(at(AT).m_60795_() && hand.isReturning);
        home(hand);
        assertTrue(tag().m_128471_("HasLemon"));
        assertEquals("GREEN", tag().m_128461_("LemonSource"));
        w.level.m_46597_(AT, st(ModBlocks.LEMON_BOX));
        assertTrue(again().isReturning);
        // Firing the lemon-carrying pack at an empty box moves the lemon into the box's block
        // entity.
        assertTrue(((LemonBoxBlockEntity) w.level.m_7702_(AT)).hasLemon(), "box filled");
        assertFalse(tag().m_128471_("HasLemon"));
        Advancement adv = w.server.m_129889_().m_136041_(new ResourceLocation("poppa", "wrong_side_out"));
        String criterion = adv.m_138325_().keySet().iterator().next();
        // A fresh ServerPlayer serves as a control: the award call succeeds for it, which confirms
        // the criterion can be granted.
        assertTrue(new ServerPlayer(w.server, w.level).m_8960_().m_135988_(adv, criterion));
        // For w.player the same call returns false, because filling the box already granted it.
        assertFalse(w.player.m_8960_().m_135988_(adv, criterion), "already awarded");
    }

    @Test
    void aPackAlreadyHoldingALemonTakesNoSecondOne() {
        home(shoot(RED, st(ModBlocks.LEMON)));
        w.level.m_46597_(AT, st(ModBlocks.LEMON));
        assertTrue(again().isReturning);
        // The lemon block is left at AT because the pack already holds one.
        assertTrue(at(AT).m_60713_(ModBlocks.LEMON.get()));
    }

    @Test
    void aScannerOfTheHandsColourRisesEvery8TicksAndActivatesAt40() {
        HandProjectileEntity hand = shoot(RED, st(ModBlocks.SCANNER));
        assertTrue(hand.isHooked());
        // After 7 hooked ticks progress is still 0; the eighth tick raises it to 1.
        w.tick(7);
        assertEquals(0, at(AT).m_61143_(ScannerBlock.PROGRESS));
        w.tick(1);
        assertEquals(1, at(AT).m_61143_(ScannerBlock.PROGRESS));
        // 8 + 31 = 39 ticks gives 39 / 8 = 4 steps, one short of activation.
        w.tick(31);
        assertEquals(4, at(AT).m_61143_(ScannerBlock.PROGRESS));
        assertFalse(powered(AT));
        // Tick 40 gives step 5, which powers the scanner and sends the hand back.
        w.tick(1);
        assertTrue(powered(AT) && hand.isReturning);
        assertEquals(5, at(AT).m_61143_(ScannerBlock.PROGRESS));
        assertTrue(w.played(ModSounds.PUZZLE_SOLVED.get()));
    }

    @Test
    void scannerTakesOmniRefusesOtherColoursAndForgetsAHandThatLeavesEarly() {
        BlockState red = st(ModBlocks.SCANNER);
        // OMNI hooks a scanner of any colour; the default scanner here is the red one.
        assertTrue(shoot(OMNI, red).isHooked());
        w = new TestWorld();
        assertTrue(shoot(GREEN, red).isReturning);
        w = new TestWorld();
        // An already powered scanner refuses even a hand of its own colour.
        assertTrue(shoot(RED, red.m_61124_(ScannerBlock.POWERED, true)).isReturning);
        w = new TestWorld();
        assertTrue(shoot(GRAY, red.m_61124_(ScannerBlock.COLOR, GRAY)).isHooked());
        w.tick(20);
        // 20 hooked ticks at one step per 8 ticks gives progress 2.
        assertEquals(2, at(AT).m_61143_(ScannerBlock.PROGRESS));
        // Using the pack again while the hand is hooked resets the scanner's progress to 0.
        w.use();
        assertEquals(0, at(AT).m_61143_(ScannerBlock.PROGRESS));
    }

    @Test
    void theLeftHandPowersAReceiverWhileTheRightHandIsChargedAtASource() {
        // The right hand stays hooked and charged at AT while the left hand is aimed at BACK.
        HandProjectileEntity right = shoot(RED, st(ModBlocks.POWER_SOURCE));
        assertTrue(right.isCharged());
        w.level.m_46597_(BACK, st(ModBlocks.POWER_RECEIVER));
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        w.aim(180, 0);
        assertTrue(fireLeft().isReturning);
        assertTrue(powered(BACK));
        assertTrue(w.played(ModSounds.POWER_INSERT.get()));
        // Once the pack is put away the charged right hand is gone, and within 2 ticks the
        // receiver must lose power.
        w.player.m_150109_().f_35977_ = 1;
        w.tick(2);
        assertFalse(powered(BACK));
    }

    @Test
    void aReceiverStaysOffWithoutAChargedHand() {
        assertFalse(shoot(RED, Blocks.f_50652_.m_49966_()).isCharged());
        w.level.m_46597_(BACK, st(ModBlocks.POWER_RECEIVER));
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        w.aim(180, 0);
        assertTrue(fireLeft().isReturning);
        assertFalse(powered(BACK));
    }

    @Test
    void aGreenHandCarriesChargeFromASourceIntoAReceiverAndBackOut() {
        assertTrue(shoot(GREEN, st(ModBlocks.GREEN_POWER_SOURCE)).isReturning);
        assertTrue(tag().m_128471_("HasGreenCharge"));
        // The charge starts near 200 ticks; the delta of 3 allows for the settling ticks.
        assertEquals(200, tag().m_128451_("GreenChargeTime"), 3);
        w.level.m_46597_(AT, st(ModBlocks.GREEN_POWER_RECEIVER));
        again();
        GreenPowerReceiverBlockEntity receiver = (GreenPowerReceiverBlockEntity) w.level.m_7702_(AT);
        int time = receiver.getPowerTime();
        // Charge handed to the receiver keeps most of its time, more than 150 ticks.
        assertTrue(powered(AT) && time > 150, "time " + time);
        assertFalse(tag().m_128471_("HasGreenCharge"));
        w.tick(5);
        // The receiver's timer drops by exactly one per tick.
        assertEquals(time - 5, receiver.getPowerTime());
        again();
        assertFalse(powered(AT));
        assertTrue(tag().m_128471_("HasGreenCharge"));
        // Taking the charge back costs the 5 ticks above plus the 25 in again(), about 31 in
        // total, within 3.
        assertEquals(time - 31, tag().m_128451_("GreenChargeTime"), 3);
    }

    @Test
    void greenSourceCoolsDownAndEveryChargeRunsOut() {
        // A non-green hand takes no charge from a green source.
        assertTrue(shoot(RED, st(ModBlocks.GREEN_POWER_SOURCE)).isReturning);
        assertFalse(tag().m_128471_("HasGreenCharge"));
        w = new TestWorld();
        shoot(GREEN, st(ModBlocks.GREEN_POWER_SOURCE));
        // After a charge is taken the source stays unpowered for 99 ticks and comes back on the
        // 100th.
        w.tick(99);
        assertFalse(powered(AT));
        w.tick(1);
        assertTrue(powered(AT));
        w.level.m_46597_(AT, st(ModBlocks.GREEN_POWER_RECEIVER));
        again();
        int time = ((GreenPowerReceiverBlockEntity) w.level.m_7702_(AT)).getPowerTime();
        // The receiver stays powered up to its last tick and only then plays the run-out sound.
        w.tick(time - 1);
        assertTrue(powered(AT));
        assertFalse(w.played(ModSounds.POWER_RUN_OUT.get()));
        w.tick(1);
        assertFalse(powered(AT));
        assertTrue(w.played(ModSounds.POWER_RUN_OUT.get()));
        // Clears the recorded sounds so that the next run-out check cannot see the earlier one.
        w.level.sounds.clear();
        w.level.m_46597_(AT, st(ModBlocks.GREEN_POWER_SOURCE));
        again();
        // 201 ticks is past the roughly 200-tick charge held in the pack, so it runs out there
        // with the same sound.
        w.tick(201);
        assertTrue(w.played(ModSounds.POWER_RUN_OUT.get()));
        assertFalse(tag().m_128471_("HasGreenCharge"));
    }

    @Test
    void aYellowHandCarriesElectricFromASourceIntoAReceiverAndBackOut() {
        assertTrue(shoot(YELLOW, st(ModBlocks.YELLOW_POWER_SOURCE)).isReturning);
        assertEquals("ELECTRIC", tag().m_128461_("YellowChargeType"));
        w.level.m_46597_(AT, st(ModBlocks.YELLOW_POWER_RECEIVER));
        again();
        assertTrue(powered(AT));
        assertEquals("NONE", tag().m_128461_("YellowChargeType"));
        again();
        assertFalse(powered(AT));
        assertEquals("ELECTRIC", tag().m_128461_("YellowChargeType"));
    }

    @Test
    void yellowSourcesGiveTheirElementOnlyWhilePoweredAndChargesRunOutWithTheirSound() {
        BlockState source = st(ModBlocks.YELLOW_POWER_SOURCE);
        // An unpowered yellow source gives no electric charge.
        shoot(YELLOW, source.m_61124_(YellowPowerSourceBlock.POWERED, false));
        assertNotEquals("ELECTRIC", tag().m_128461_("YellowChargeType"));
        w = new TestWorld();
        shoot(YELLOW, source.m_61124_(YellowPowerSourceBlock.ELEMENT, ElementType.FIRE));
        assertEquals("FIRE", tag().m_128461_("YellowChargeType"));
        w.level.m_46597_(AT, st(ModBlocks.YELLOW_POWER_RECEIVER));
        again();
        assertFalse(powered(AT));
        // 200 - 28 counts the ticks already spent since the charge was taken, 25 of them inside
        // again(), so the fire charge is spent at about 200.
        w.tick(200 - 28);
        assertEquals("NONE", tag().m_128461_("YellowChargeType"));
        assertTrue(w.played(ModSounds.YELLOW_FIRE_OUT.get()));
        w = new TestWorld();
        shoot(YELLOW, source.m_61124_(YellowPowerSourceBlock.ELEMENT, ElementType.ICE));
        assertEquals("ICE", tag().m_128461_("YellowChargeType"));
    }

    @Test
    void aChargedYellowHandFreezesOrThawsGelWithin5Blocks() {
        BlockState source = st(ModBlocks.YELLOW_POWER_SOURCE), gel = st(ModBlocks.POPPY_GEL);
        shoot(YELLOW, source.m_61124_(YellowPowerSourceBlock.ELEMENT, ElementType.ICE));
        // near is 5 blocks off on both x and z from AT (about 7.07 in a straight line) and far is
        // 6 off on z, so the reach the test expects is counted per axis.
        BlockPos near = new BlockPos(5, 2, 9), far = new BlockPos(0, 2, 10);
        w.level.m_46597_(near, gel);
        w.level.m_46597_(far, gel);
        w.level.m_46597_(AT, gel);
        again();
        assertTrue(at(AT).m_61143_(PoppyGelBlock.FROZEN) && at(near).m_61143_(PoppyGelBlock.FROZEN), "frozen");
        assertFalse(at(far).m_61143_(PoppyGelBlock.FROZEN));
        assertEquals("NONE", tag().m_128461_("YellowChargeType"));
        // Picks up a fire charge and then fires it at frozen gel, which should thaw the gel at
        // near.
        w.level.m_46597_(AT, source.m_61124_(YellowPowerSourceBlock.ELEMENT, ElementType.FIRE));
        again();
        w.level.m_46597_(AT, gel.m_61124_(PoppyGelBlock.FROZEN, true));
        again();
        assertFalse(at(near).m_61143_(PoppyGelBlock.FROZEN));
    }

    @Test
    void aChargedYellowHandBurnsFreezesOrShocksALivingEntityAndSpendsTheCharge() {
        for (ElementType element : ElementType.values()) {
            w = new TestWorld();
            shoot(YELLOW, st(ModBlocks.YELLOW_POWER_SOURCE).m_61124_(YellowPowerSourceBlock.ELEMENT, element));
            // Clears AT with Blocks.f_50016_ so the zombie stands in the hand's path.
            w.level.m_46597_(AT, Blocks.f_50016_.m_49966_());
            Zombie zombie = new Zombie(w.level);
            zombie.m_6034_(0.5, 1, 4.5);
            w.level.m_7967_(zombie);
            assertTrue(again().isReturning);
            // 20 - 3 = 17 for fire and ice; electric adds 5 more, giving 12.
            assertEquals(element == ElementType.ELECTRIC ? 12.0F : 17.0F, zombie.m_21223_(), "3 from the hand, 5 more from a shock");
            assertEquals(element == ElementType.FIRE, zombie.m_20094_() > 0);
            // Only ICE may leave the m_146888_ counter above zero together with the f_19597_
            // effect.
            assertEquals(element == ElementType.ICE, zombie.m_146888_() > 0 && zombie.m_21023_(MobEffects.f_19597_));
            assertEquals("NONE", tag().m_128461_("YellowChargeType"));
        }
    }

    @Test
    void aGrayHandBreaksFrozenGelAfter80HookedTicksAndComesBack() {
        HandProjectileEntity hand = shoot(GRAY, st(ModBlocks.POPPY_GEL).m_61124_(PoppyGelBlock.FROZEN, true));
        assertTrue(hand.isHooked());
        // After 79 hooked ticks the gel is still there; the 80th tick breaks it and sends the hand
        // home.
        w.tick(79);
        assertFalse(at(AT).m_60795_());
        w.tick(1);
        assertTrue(at(AT).m_60795_() && hand.isReturning);
        home(hand);
    }

    @Test
    void gelHoldsOnlyAGrayHandAndOnlyWhenFrozen() {
        assertTrue(shoot(GRAY, st(ModBlocks.POPPY_GEL)).isReturning);
        w = new TestWorld();
        assertTrue(shoot(RED, st(ModBlocks.POPPY_GEL).m_61124_(PoppyGelBlock.FROZEN, true)).isReturning);
        // 100 ticks is beyond the 80 a gray hand needs, so the gel that a red hand cannot hold is
        // left in place.
        w.tick(100);
        assertFalse(at(AT).m_60795_());
    }

    @SuppressWarnings("unchecked")
    private List<Vec3> serverNodes(HandProjectileEntity hand) throws Exception {
        // Reflection gives the live nodes list of the hand, so later changes show through the
        // returned reference.
        Field nodes = HandProjectileEntity.class.getDeclaredField("nodes");
        nodes.setAccessible(true);
        return (List<Vec3>) nodes.get(hand);
    }

    /** Walks the owner east in small steps until the rope from the shoulder to a hand on cobblestone bends. */
    private HandProjectileEntity wrapAround(BlockState post) throws Exception {
        // The post at (2, 2, 2) sits between the owner's path and the hand, so moving east bends
        // the rope at its corner.
        w.level.m_46597_(new BlockPos(2, 2, 2), post);
        HandProjectileEntity hand = shoot(RED, Blocks.f_50652_.m_49966_());
        w.tick(2);
        // Steps of 0.1 up to x = 5 stop at the first tick that records a node; the caller checks
        // whether one was found.
        for (double x = 0.5; x < 5 && serverNodes(hand).isEmpty(); x += 0.1) {
            w.player.m_6034_(x, 1, 0.5);
            w.tick(1);
        }
        return hand;
    }

    @Test
    void aRopeBendsAtABlockCornerWiresWrapAtPolesAndTheClientSeesTheSameNodes() throws Exception {
        HandProjectileEntity hand = wrapAround(st(ModBlocks.ELECTRIC_POLE));
        List<Vec3> nodes = serverNodes(hand);
        assertEquals(1, nodes.size());
        // The node must lie within 0.3 horizontally of the post corner at x = 2, z = 2.
        assertEquals(0, Math.hypot(nodes.get(0).f_82479_ - 2, nodes.get(0).f_82481_ - 2), 0.3, nodes.toString());
        assertTrue(w.played(ModSounds.WIRE_WRAP.get()));
        List<Vec3> client = hand.getClientRopeNodes();
        assertEquals(1, client.size());
        // The client copy must match the server node within 0.001.
        assertEquals(0, client.get(0).m_82554_(nodes.get(0)), 0.001);
        w.player.m_6034_(0.5, 1, 0.5);
        w.tick(5);
        // Moving back to the start unwinds the rope; the same live list, read again, must now be
        // empty.
        assertTrue(nodes.isEmpty() && hand.getClientRopeNodes().isEmpty());
    }

    @Test
    void plainBlocksWrapSilentlyAndAFlyingHandTurnsBackPast32BlocksOfSharedRope() throws Exception {
        assertFalse(serverNodes(wrapAround(Blocks.f_50069_.m_49966_())).isEmpty());
        assertFalse(w.played(ModSounds.WIRE_WRAP.get()));
        w = new TestWorld();
        // A block at z = -12 gives the left hand a hook behind the owner that uses up part of the
        // shared rope.
        w.level.m_46597_(new BlockPos(0, 2, -12), Blocks.f_50652_.m_49966_());
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()));
        w.aim(180, 0);
        assertTrue(fireLeft().isHooked());
        w.aim(0, 0);
        HandProjectileEntity hand = settle(w.fire(RED));
        assertTrue(hand.isReturning);
        // With about 12 blocks of rope already behind, about 20 of the 32 remain, so the right
        // hand turns back between z 15 and 22.
        assertTrue(hand.m_20189_() > 15 && hand.m_20189_() < 22, "z " + hand.m_20189_());
    }

    @Test
    void aReturningHandRetracesARopeBentTwiceFromItsOwnEnd() throws Exception {
        HandProjectileEntity hand = wrapAround(st(ModBlocks.ELECTRIC_POLE));
        // A second block at (4, 2, -1) gives the rope another corner while the owner walks south
        // at x = 6.
        w.level.m_46597_(new BlockPos(4, 2, -1), Blocks.f_50069_.m_49966_());
        List<Vec3> nodes = serverNodes(hand);
        for (double z = 0.5; z > -4 && nodes.size() < 2; z -= 0.1) {
            w.player.m_6034_(6, 1, z);
            w.tick(1);
        }
        // Snapshot, because the live list changes once the hand starts back.
        List<Vec3> bent = List.copyOf(nodes);
        assertEquals(2, bent.size());
        // Clearing AT with Blocks.f_50016_ leaves the hand nothing to hold, so it returns along
        // the rope.
        w.level.m_46597_(AT, Blocks.f_50016_.m_49966_());
        for (int i = 0; i < 20 && nodes.size() == 2; i++) w.tick(1);
        // The hand drops the second node first, reaching it exactly, and the first node remains.
        assertEquals(bent.subList(0, 1), nodes);
        assertEquals(0, bent.get(1).m_82554_(hand.m_20182_()), 0.001);
    }
}
