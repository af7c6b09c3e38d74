/*
 * Drives one thrown grab-pack hand through three phases (flight, hooked and returning) and ties it
 * by a rope to the owner's shoulder. On a block or entity hit, the two hit handlers look at the
 * block type and the hand colour. From these they decide whether the hand sticks, swaps a charge
 * or lemon with the block or the grab pack's tag, hurts a target, or calls startReturning, which
 * is the one-way switch into the return phase. Each tick m_8119_ runs one phase branch: while
 * hooked it moves the owner through applyRopePhysics or the magnet pull, and on the server
 * updateRopeLogic adds and removes the rope's wrap nodes. The server keeps those nodes in a list
 * and publishes them as text in synced data, which getClientRopeNodes parses back on the client.
 * Charge and lemon state lives both in synced data on this entity and in the tag of the grab pack
 * the owner holds, and the code writes both; when returning, the hand retraces the nodes to the
 * shoulder before finalizeReturn ends it.
 */
package com.example.poppa;

import com.example.poppa.block.ElectricPoleBlock;
import com.example.poppa.block.ElementType;
import com.example.poppa.block.GreenPowerReceiverBlock;
import com.example.poppa.block.GreenPowerSourceBlock;
import com.example.poppa.block.MagneticAnchorBlock;
import com.example.poppa.block.PoppyGelBlock;
import com.example.poppa.block.PowerReceiverBlock;
import com.example.poppa.block.PowerSourceBlock;
import com.example.poppa.block.ScannerBlock;
import com.example.poppa.block.YellowPowerReceiverBlock;
import com.example.poppa.block.YellowPowerSourceBlock;
import com.example.poppa.block.entity.GreenPowerReceiverBlockEntity;
import com.example.poppa.block.entity.LemonBoxBlockEntity;
import com.example.poppa.block.entity.PowerReceiverBlockEntity;
import com.example.poppa.block.entity.YellowPowerReceiverBlockEntity;
import com.example.poppa.entity.PhysicsCubeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A GeckoLib animatable that registers no controllers of its own; the retract animations are
 * triggered on the grab pack item instead, through playReturnAnimation.
 */
public class HandProjectileEntity extends ThrowableItemProjectile implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    /**
     * The hand colour is stored in synced data by its constant name, and getHandType reads it back
     * with valueOf. Any string placed in HAND_TYPE_DATA must therefore match a constant exactly;
     * setHandType and the RED default both guarantee this.
     */
    public enum HandType { 
        RED, 
        BLUE, 
        GREEN, 
        PURPLE, 
        ORANGE, 
        OMNI, 
        LIMON, 
        YELLOW,
        GRAY
    }
    
    /**
     * Synced accessors for this class. HAND_TYPE_DATA holds a HandType name, SYNCED_NODES the
     * serialized rope nodes, and ATTACHED_FACE_DATA a Direction ordinal or -1 for none.
     * YELLOW_CHARGE holds one of the strings NONE, ELECTRIC, FIRE or ICE that this class writes.
     * Their defaults are defined in m_8097_.
     */
    private static final EntityDataAccessor<String> HAND_TYPE_DATA = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> SYNCED_NODES = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> HOOKED_DATA = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> ATTACHED_FACE_DATA = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGED = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HOLDING_LEMON = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> YELLOW_CHARGE = SynchedEntityData.m_135353_(HandProjectileEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Rotation chosen by setRotationToFace when the hand sticks; the hooked branch of m_8119_
     * reapplies it every tick so the hand keeps facing out of the block.
     */
    private float lockedYRot = 0f;
    private float lockedXRot = 0f;

    /**
     * Becomes true in startReturning, and nothing in this class sets it back. From then on both
     * hit handlers return at once, and m_8119_ takes the return branch every tick until
     * finalizeReturn removes the entity.
     */
    public boolean isReturning = false;
    private boolean isSwingTarget = false;
    private boolean isTemporaryStick = false;

    private int tempStickTimer = 0;
    private double swingRadius = 0;

    private Entity hookedEntity = null;
    private BlockPos attachedPos = null;
    /**
     * Ticks spent hooked, reset to 0 by stickToBlock and raised once per hooked tick. Scanner
     * progress and the GRAY gel melt are both timed from it.
     */
    private int hookedTicks = 0;
    public int pressureTicks = 0;
    /**
     * Set when the hand sticks to a magnetic anchor with rings; while true, the hooked branch
     * pulls the owner instead of applying rope physics. The return branch clears it.
     */
    public boolean isMagnetPulling = false;
    private int lastSoundTick = 0;
    /**
     * Node count seen at the end of the previous updateRopeLogic call. Growth past it marks a
     * freshly wrapped node, which may trigger the wire-wrap sound.
     */
    private int previousNodeCount = 0;
    
    /**
     * Nothing in this class raises it above zero. While positive, m_8119_ lowers it by one per
     * tick, shows particles on even values on the client, and plays a run-out sound on the server
     * on the tick it reaches 0.
     */
    public int greenChargeTimer = 0;
    
    /**
     * Node position where the wire-wrap sound last played; later wraps within 1.5 blocks of it
     * stay silent.
     */
    private Vec3 lastSoundLocation = null;
    private BlockPos lastSoundBlockPos = null;

    /**
     * Server-side rope wrap points. Index 0 is the node nearest the owner's shoulder and the last
     * index the node nearest the hand, so the rope runs shoulder, nodes in order, then hand.
     */
    private final List<Vec3> nodes = new ArrayList<>();
    /**
     * Client copy of the nodes parsed from SYNCED_NODES. lastSyncedString holds the text it was
     * built from, so the parse only reruns when that text changes.
     */
    private final List<Vec3> clientNodesCache = new ArrayList<>();
    private String lastSyncedString = "";

    /**
     * Swing radius for a SWING_POINT. stickToBlock resets it to 0, it follows the current distance
     * while the owner is on the ground, and an airborne owner with 0 takes the current distance
     * once.
     */
    public double attachedRopeLength = 0;

    /**
     * Both limits are 32 blocks. MAX_COMBINED_LENGTH caps the rope of all the owner's hands
     * together, while MAX_FLY_LENGTH caps the shoulder-to-anchor distance for one hooked hand in
     * enforceRopeLimit.
     */
    private static final double MAX_COMBINED_LENGTH = 32.0;
    private static final double MAX_FLY_LENGTH = 32.0; 
    /**
     * Upper bound on the size of nodes; once reached, updateRopeLogic adds no new wrap points but
     * can still remove them.
     */
    private static final int MAX_NODES = 64; 
    private static final double MIN_NODE_DIST = 0.5; 

    public HandProjectileEntity(EntityType<? extends HandProjectileEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }
    
    /**
     * Builds the hand with the registered HAND_PROJECTILE type and the player as shooter.
     */
    public HandProjectileEntity(Level level, Player player) {
        super(ModEntities.HAND_PROJECTILE.get(), player, level);
        this.m_20242_(true);
    }

    public HandProjectileEntity(EntityType<? extends HandProjectileEntity> type, LivingEntity shooter, Level level) { super(type, shooter, level); }
    
    /**
     * Calls super first, then gives every accessor above its starting value: red, not hooked, no
     * face (-1), not charged, no lemon and charge NONE. Each accessor must be defined here before
     * any getter in this class can read it.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SYNCED_NODES, "");
        this.f_19804_.m_135372_(HAND_TYPE_DATA, HandType.RED.name());
        this.f_19804_.m_135372_(HOOKED_DATA, false);
        this.f_19804_.m_135372_(ATTACHED_FACE_DATA, -1);
        this.f_19804_.m_135372_(IS_CHARGED, false);
        this.f_19804_.m_135372_(HOLDING_LEMON, false);
        this.f_19804_.m_135372_(YELLOW_CHARGE, "NONE");
    }
    
    public void setHandType(HandType type) { this.f_19804_.m_135381_(HAND_TYPE_DATA, type.name()); }
    public HandType getHandType() { return HandType.valueOf(this.f_19804_.m_135370_(HAND_TYPE_DATA)); }
    public boolean isHooked() { return this.f_19804_.m_135370_(HOOKED_DATA); }
    public void setHooked(boolean val) { this.f_19804_.m_135381_(HOOKED_DATA, val); }
    public boolean isCharged() { return this.f_19804_.m_135370_(IS_CHARGED); }
    public void setCharged(boolean val) { this.f_19804_.m_135381_(IS_CHARGED, val); }
    public void setHoldingLemon(boolean hasLemon) { this.f_19804_.m_135381_(HOLDING_LEMON, hasLemon); }
    public boolean isHoldingLemon() { return this.f_19804_.m_135370_(HOLDING_LEMON); }
    public void setYellowCharge(String charge) { this.f_19804_.m_135381_(YELLOW_CHARGE, charge); }
    public String getYellowCharge() { return this.f_19804_.m_135370_(YELLOW_CHARGE); }
    
    /**
     * -1 means no face and gives null; any other value is an ordinal written by stickToBlock. For
     * example, 1 maps to UP because Direction.values() runs DOWN, UP, NORTH, SOUTH, WEST, EAST.
     * startReturning and the return branch write -1 back.
     */
    public Direction getAttachedFace() {
        int id = this.f_19804_.m_135370_(ATTACHED_FACE_DATA);
        if (id < 0) return null;
        return Direction.values()[id];
    }

    private boolean isAttachedToMagnet = false;
    
    /**
     * Reads the current world state at attachedPos rather than a stored copy, so it reflects later
     * changes to that block; null once startReturning has cleared attachedPos.
     */
    public BlockState getAttachedBlockState() {
        if (attachedPos != null) {
            return m_9236_().m_8055_(attachedPos);
        }
        return null;
    }
    
    /**
     * Only the lemon flag and the yellow charge are written to the tag, next to whatever super
     * stores.
     */
    @Override
    public void m_7380_(CompoundTag tag) { 
        super.m_7380_(tag); 
        tag.m_128379_("HoldingLemon", this.isHoldingLemon()); 
        tag.m_128359_("YellowCharge", this.getYellowCharge()); 
    }
    
    @Override
    public void m_7378_(CompoundTag tag) { 
        super.m_7378_(tag); 
        this.setHoldingLemon(tag.m_128471_("HoldingLemon")); 
        // The charge is set only when its key exists, so a tag without it keeps the synced default
        // NONE.
        if (tag.m_128441_("YellowCharge")) this.setYellowCharge(tag.m_128461_("YellowCharge")); 
    }
    
    /**
     * Runs the checks in a fixed order, and the first match wins. Magnet anchor with rings,
     * grapple or swing point, and GRAY on frozen gel all stick on both sides. Every later case
     * runs only on the server. A hand that is already returning ignores further block hits.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        if (isReturning) return;
        BlockPos pos = result.m_82425_();
        BlockState state = m_9236_().m_8055_(pos);
        
        if (state.m_60734_() instanceof MagneticAnchorBlock && this.m_19749_() instanceof Player player) {
            // The grab pack is looked up in the main hand first and then in the off hand, a
            // pattern used in several places here; if neither holds one, later instanceof checks
            // fail and the case is skipped.
            ItemStack grabPack = player.m_21205_();
            if (!(grabPack.m_41720_() instanceof GrabPackItem)) grabPack = player.m_21206_();
            
            // Sticking to the anchor also needs the HasRings flag in the pack's tag; without it
            // the hit falls through to the generic handling below.
            if (grabPack.m_41720_() instanceof GrabPackItem && grabPack.m_41784_().m_128471_("HasRings")) {
                this.isMagnetPulling = true;
                this.stickToBlock(result);
                if(!m_9236_().f_46443_) m_9236_().m_5594_(null, pos, ModSounds.MAGNETIC_ATTACH.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                return;
            }
        }
        
        // Grapple and swing points accept every hand colour; which movement follows is decided per
        // tick in applyRopePhysics.
        if (state.m_60713_(ModBlocks.GRAPPLE_POINT.get()) || state.m_60713_(ModBlocks.SWING_POINT.get())) {
            this.stickToBlock(result);
            if (!m_9236_().f_46443_) m_9236_().m_5594_(null, pos, SoundEvents.f_11669_, SoundSource.PLAYERS, 1.0f, 1.5f);
            return;
        }

        if (state.m_60734_() instanceof PoppyGelBlock) {
            boolean isFrozen = state.m_61143_(PoppyGelBlock.FROZEN);
            // Only a GRAY hand on frozen gel sticks. It also records AttachedToGel and the packed
            // block position in the pack's tag. Any other gel hit falls through to the server gel
            // branch further down.
            if (this.getHandType() == HandType.GRAY && isFrozen) {
                this.stickToBlock(result);
                if (!m_9236_().f_46443_) m_9236_().m_5594_(null, pos, SoundEvents.f_11668_, SoundSource.BLOCKS, 0.5f, 1.5f);
                if (this.m_19749_() instanceof Player player) {
                    ItemStack grabPack = player.m_21205_();
                    if (!(grabPack.m_41720_() instanceof GrabPackItem)) grabPack = player.m_21206_();
                    if (grabPack.m_41720_() instanceof GrabPackItem) {
                        grabPack.m_41784_().m_128379_("AttachedToGel", true);
                        grabPack.m_41784_().m_128356_("AttachedGelPos", pos.m_121878_());
                    }
                }
                return;
            }
        }

        // Everything from here on changes blocks, items or sounds on the server only; a client hit
        // that reaches this point does nothing more.
        if (!m_9236_().f_46443_) {
            BlockEntity be = m_9236_().m_7702_(pos);
            
            if (state.m_60713_(ModBlocks.LEMON.get())) {
                // The owner can carry one lemon at a time. If either held pack already has
                // HasLemon, the hand returns and the lemon block stays.
                if (this.ownerHasLemon()) {
                    this.startReturning();
                    return;
                }
                
                // The block is removed and the hand is flagged as holding the lemon. The lemon
                // reaches the pack's tag only in finalizeReturn, when the hand gets back to the
                // shoulder.
                m_9236_().m_7471_(pos, false);
                this.setHoldingLemon(true);
                this.m_20256_(Vec3.f_82478_);
                
                if (this.m_19749_() != null) {
                    // Unit vector toward the owner scaled by 0.1, so the hand moves one tenth of a
                    // block toward the owner before it starts returning.
                    Vec3 toPlayer = this.m_19749_().m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.1);
                    this.m_6034_(this.m_20185_() + toPlayer.f_82479_, this.m_20186_() + toPlayer.f_82480_, this.m_20189_() + toPlayer.f_82481_);
                }

                this.startReturning();
                m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 1.0f, 1.0f);
                return;
            } 
            else if (state.m_60713_(ModBlocks.LEMON_BOX.get()) && be instanceof LemonBoxBlockEntity box) {
                // A deposit needs both a lemon in the hand and an empty box; otherwise control
                // falls through to the generic checks below. clearOwnerLemon removes HasLemon from
                // the packs in both hands.
                if (this.isHoldingLemon() && !box.hasLemon()) {
                    box.setHasLemon(true);
                    this.setHoldingLemon(false);
                    this.clearOwnerLemon();
                    
                    m_9236_().m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 1.0f, 1.0f);
                    
                    if (this.m_19749_() instanceof ServerPlayer serverPlayer) {
                        // The named advancement is completed by granting each of its criteria to
                        // the owner in turn; if it isn't found, nothing is awarded.
                        Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("poppa", "wrong_side_out"));
                        if (adv != null) {
                            for (String crit : adv.m_138325_().keySet()) {
                                serverPlayer.m_8960_().m_135988_(adv, crit);
                            }
                        }
                    }

                    this.startReturning();
                    return; 
                }
            } 
            else if (state.m_60734_() instanceof PoppyGelBlock) {
                if (this.getHandType() == HandType.YELLOW) {
                    String charge = getYellowCharge();
                    if ("ICE".equals(charge)) { processPoppyGelAoE(pos, true); consumeYellowCharge(); }
                    else if ("FIRE".equals(charge)) { processPoppyGelAoE(pos, false); consumeYellowCharge(); }
                }
                this.startReturning();
                return;
            } 
            
            // Only a LivingEntity owner gets the generic handling. For any other owner the hand
            // does nothing here, and m_8119_ removes it on the server next tick because
            // isOwnerHoldingGrabPack fails.
            if (this.m_19749_() instanceof LivingEntity) {
                // The purple platform jump is tried before any other block handling, and it
                // returns the hand whenever it applies.
                if (tryPurpleJump(state)) return;
                if (!state.m_60795_()) {
                    if (state.m_60734_() instanceof ScannerBlock scanner) {
                        HandColor requiredColor = state.m_61143_(ScannerBlock.COLOR);
                        HandColor projectileColor = HandColor.RED;
                        // The hand colour maps to HandColor by constant name. A type with no
                        // HandColor of the same name leaves the RED fallback in place.
                        try { projectileColor = HandColor.valueOf(getHandType().name()); } catch (Exception ignored) {}
                        
                        // OMNI matches any scanner. A matching unpowered scanner takes the stick,
                        // and m_8119_ then advances its progress. A matching but powered scanner
                        // returns the hand silently, and a colour mismatch plays the denial sound
                        // before returning.
                        if (projectileColor == requiredColor || projectileColor == HandColor.OMNI) {
                            if (!state.m_61143_(ScannerBlock.POWERED)) {
                                this.stickToBlock(result);
                                m_9236_().m_5594_(null, pos, SoundEvents.f_12393_, SoundSource.PLAYERS, 1f, 1f);
                                return;
                            }
                        } else {
                            m_9236_().m_5594_(null, pos, SoundEvents.f_12056_, SoundSource.BLOCKS, 1f, 1f);
                        }
                        this.startReturning(); return;
                    }

                    boolean canStick = false;
                    // canStick is decided here (three vanilla blocks or any PowerSourceBlock) but
                    // is used only at the end, after the receiver, green and yellow cases have had
                    // their chance to return the hand.
                    if (state.m_60713_(Blocks.f_50652_) || state.m_60713_(Blocks.f_50079_) || state.m_60713_(Blocks.f_50074_)) canStick = true;
                    if (state.m_60734_() instanceof PowerSourceBlock) canStick = true;

                    // Power receivers never hold the hand; the receiver is offered the player for
                    // tryPowerUp and the hand returns.
                    if (state.m_60734_() instanceof PowerReceiverBlock) {
                        if (be instanceof PowerReceiverBlockEntity receiver) {
                            if (this.m_19749_() instanceof Player player) receiver.tryPowerUp(player);
                        }
                        this.startReturning(); 
                        return;
                    } 
                    
                    if (this.m_19749_() instanceof Player player) {
                        ItemStack grabPack = player.m_21205_();
                        if (!(grabPack.m_41720_() instanceof GrabPackItem)) grabPack = player.m_21206_();
                        
                        if (grabPack.m_41720_() instanceof GrabPackItem) {
                            CompoundTag tag = grabPack.m_41784_();
                            
                            // Only a GREEN hand on a powered source takes a charge. It writes
                            // HasGreenCharge with 200 ticks to the pack's tag, marks the hand
                            // charged and starts the source's cooldown. Any other colour, or an
                            // unpowered source, only plays a sound, and the hand returns either
                            // way.
                            if (state.m_60734_() instanceof GreenPowerSourceBlock sourceBlock) {
                                if (this.getHandType() == HandType.GREEN) {
                                    if (state.m_61143_(GreenPowerSourceBlock.POWERED)) {
                                        tag.m_128379_("HasGreenCharge", true);
                                        tag.m_128405_("GreenChargeTime", 200);
                                        this.setCharged(true); 
                                        sourceBlock.startCooldown(m_9236_(), pos, state); 
                                        m_9236_().m_5594_(null, pos, ModSounds.GREEN_POWER_TAKE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                                    } else {
                                        m_9236_().m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    }
                                } else {
                                    m_9236_().m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                }
                                this.startReturning();
                                return;
                            }
                            else if (state.m_60734_() instanceof GreenPowerReceiverBlock && be instanceof GreenPowerReceiverBlockEntity receiver) {
                                if (this.getHandType() == HandType.GREEN) {
                                    boolean hasChargeInHand = tag.m_128471_("HasGreenCharge");
                                    boolean hasChargeInBlock = receiver.getPowerTime() > 0;

                                    if (hasChargeInHand && !hasChargeInBlock) {
                                        int timeLeft = tag.m_128451_("GreenChargeTime");
                                        receiver.activateMechanisms(timeLeft);
                                        tag.m_128379_("HasGreenCharge", false);
                                        tag.m_128405_("GreenChargeTime", 0);
                                        this.setCharged(false);
                                        m_9236_().m_5594_(null, this.m_20183_(), ModSounds.GREEN_POWER_INSERT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                                        m_9236_().m_5594_(null, this.m_20183_(), ModSounds.PUZZLE_SOLVED.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                                    } 
                                    else if (!hasChargeInHand && hasChargeInBlock) {
                                        int timeLeft = receiver.getPowerTime();
                                        tag.m_128379_("HasGreenCharge", true);
                                        tag.m_128405_("GreenChargeTime", timeLeft);
                                        this.setCharged(true);
                                        receiver.deactivateMechanisms();
                                        m_9236_().m_5594_(null, this.m_20183_(), ModSounds.GREEN_POWER_TAKE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                                    } 
                                    else {
                                        m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12374_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    }
                                }
                                this.startReturning();
                                return;
                            }
                            else if (this.getHandType() == HandType.YELLOW) {
                                 if (state.m_60734_() instanceof YellowPowerSourceBlock) {
                                    if (state.m_61143_(YellowPowerSourceBlock.POWERED)) {
                                        // ELECTRIC, FIRE and ICE each set the matching charge
                                        // string and their own take sound. The charge goes both to
                                        // the pack's tag (with 200 ticks) and to YELLOW_CHARGE, so
                                        // item and entity agree.
                                        ElementType element = state.m_61143_(YellowPowerSourceBlock.ELEMENT);
                                        String chargeType = "NONE";
                                        if(element == ElementType.ELECTRIC) { chargeType = "ELECTRIC"; m_9236_().m_5594_(null, pos, ModSounds.YELLOW_ELEC_TAKE.get(), SoundSource.BLOCKS, 1.0f, 1.0f); }
                                        else if(element == ElementType.FIRE) { chargeType = "FIRE"; m_9236_().m_5594_(null, pos, ModSounds.YELLOW_FIRE_TAKE.get(), SoundSource.BLOCKS, 1.0f, 1.0f); }
                                        else if(element == ElementType.ICE) { chargeType = "ICE"; m_9236_().m_5594_(null, pos, ModSounds.YELLOW_ICE_TAKE.get(), SoundSource.BLOCKS, 1.0f, 1.0f); }
                                        
                                        tag.m_128359_("YellowChargeType", chargeType);
                                        tag.m_128405_("YellowChargeTime", 200);
                                        this.setCharged(true); 
                                        this.setYellowCharge(chargeType);
                                    } else {
                                        m_9236_().m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    }
                                    this.startReturning();
                                    return;
                                }
                                else if (state.m_60734_() instanceof YellowPowerReceiverBlock && be instanceof YellowPowerReceiverBlockEntity receiver) {
                                    // A pack tag without YellowChargeType counts as NONE.
                                    String chargeType = tag.m_128441_("YellowChargeType") ? tag.m_128461_("YellowChargeType") : "NONE";
                                    boolean hasChargeInBlock = receiver.getPowerTime() > 0;

                                    // Only an ELECTRIC charge can be inserted, and only into an
                                    // empty receiver; a FIRE or ICE charge gets the failure sound.
                                    // Taking power from a running receiver needs a NONE charge and
                                    // always yields ELECTRIC with the receiver's remaining ticks.
                                    if (chargeType.equals("ELECTRIC") && !hasChargeInBlock) {
                                        int timeLeft = tag.m_128451_("YellowChargeTime");
                                        receiver.activateMechanisms(timeLeft);
                                        this.consumeYellowCharge();
                                        m_9236_().m_5594_(null, pos, ModSounds.POWER_INSERT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                                        m_9236_().m_5594_(null, pos, ModSounds.PUZZLE_SOLVED.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                                    } 
                                    else if (chargeType.equals("NONE") && hasChargeInBlock) {
                                        int timeLeft = receiver.getPowerTime();
                                        tag.m_128359_("YellowChargeType", "ELECTRIC");
                                        tag.m_128405_("YellowChargeTime", timeLeft);
                                        this.setCharged(true);
                                        this.setYellowCharge("ELECTRIC");
                                        receiver.deactivateMechanisms();
                                        m_9236_().m_5594_(null, this.m_20183_(), ModSounds.YELLOW_ELEC_TAKE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                                    } 
                                    else {
                                        m_9236_().m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    }
                                    this.startReturning();
                                    return;
                                }
                            }
                        }
                    }

                    // Final fallback for the generic path: listed blocks hold the hand, anything
                    // else sends it straight back.
                    if (canStick) {
                        stickToBlock(result);
                        m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12393_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    } else { 
                        this.startReturning(); 
                    }
                } else { 
                    this.startReturning(); 
                }
            }
        }
    }

    /**
     * Records attachedPos and the face, and places the hand 0.1 out from the hit point along the
     * face normal. A hit at y 64.0 on an UP face therefore leaves the hand at y 64.1. It then
     * locks rotation, marks the hand hooked and resets hookedTicks, velocity and
     * attachedRopeLength. It can run on either side, because the magnet, grapple and frozen-gel
     * cases call it before the server-only section.
     */
    public void stickToBlock(BlockHitResult result) {
        BlockPos pos = result.m_82425_();
        BlockState state = m_9236_().m_8055_(pos);
        this.attachedPos = pos;
        Direction face = result.m_82434_();
        this.f_19804_.m_135381_(ATTACHED_FACE_DATA, face.ordinal());
        Vec3 hitPos = result.m_82450_();
        Vec3 faceNormal = Vec3.m_82528_(face.m_122436_());
        this.m_146884_(hitPos.m_82549_(faceNormal.m_82490_(0.1)));
        this.setRotationToFace(face);
        this.setHooked(true);
        this.hookedTicks = 0;
        this.m_20256_(Vec3.f_82478_); 
        this.m_20242_(true); 
        this.attachedRopeLength = 0;
        
        // Sticking to a power source marks the hand charged, which makes the server's hooked tick
        // run checkWireCollision.
        if (state.m_60734_() instanceof PowerSourceBlock) {
            this.setCharged(true);
            m_9236_().m_5594_(null, this.m_20183_(), ModSounds.SOURCE_ATTACH.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        // A PURPLE hand on the purple platform jumps and returns here, skipping the surface check
        // and rope setup.
        if (tryPurpleJump(state)) return;
        
        // A surface that fails checkSurfaceValidity sends the hand back right after it stuck.
        checkSurfaceValidity(state);
        
        if (this.m_19749_() instanceof LivingEntity) {
            // The rope restarts with one node at the hand's own position. Setting
            // previousNodeCount to that size means this first node never counts as a new wrap for
            // the sound check.
            nodes.clear(); 
            nodes.add(this.m_20182_()); 
            syncNodesToClient(); 
            previousNodeCount = nodes.size(); 
            lastSoundTick = this.f_19797_;
        }
    }

    /**
     * Returns the hand when the block fails any of the three tests on its state, fluid or
     * collision shape. Otherwise it records whether the block is one of the swing-target kinds.
     */
    private void checkSurfaceValidity(BlockState state) {
        if (state.m_60795_() || !state.m_60819_().m_76178_() || state.m_60812_(m_9236_(), m_20183_()).m_83281_()) {
            this.isTemporaryStick = false; 
            this.startReturning(); 
        } else { 
            this.isTemporaryStick = false;
            boolean isConductive = state.m_60713_(ModBlocks.SWING_POINT.get()) || state.m_60713_(Blocks.f_50074_) || state.m_60734_() instanceof PowerSourceBlock;
            if (isConductive) {
                this.isSwingTarget = true; 
                this.swingRadius = 0;
                if (this.m_19749_() != null) this.swingRadius = getCurrentRopeLength();
            } else {
                this.isSwingTarget = false;
            }
        }
    }
    
    /**
     * Per-tick order matters. The owner check runs first, then timers and particles, then exactly
     * one of three branches: returning, hooked, or flying. The returning and hooked branches end
     * with their own m_6075_() call. Only the flying branch calls super.m_8119_(), which runs it.
     */
    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (owner == null || !owner.m_6084_() || !isOwnerHoldingGrabPack(owner)) { if (!m_9236_().f_46443_) m_146870_(); return; }
        
        // Counts down once per tick on both sides; particles appear on even values on the client
        // only, and the run-out sound plays only on the server, on the tick the timer lands on 0.
        if (greenChargeTimer > 0) {
            greenChargeTimer--;
            if (m_9236_().f_46443_ && greenChargeTimer % 2 == 0) {
                m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0.0D, 0.05D, 0.0D);
            }
            if (greenChargeTimer == 0 && !m_9236_().f_46443_) {
                 m_9236_().m_5594_(null, this.m_20183_(), ModSounds.POWER_RUN_OUT.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
            }
        }

        // Client-only trail showing the yellow charge: one particle per tick whose type depends on
        // FIRE, ICE or ELECTRIC, and none for NONE.
        if (m_9236_().f_46443_ && this.getHandType() == HandType.YELLOW) {
            String charge = getYellowCharge();
            if (charge.equals("FIRE")) m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0.0D, 0.05D, 0.0D);
            else if (charge.equals("ICE")) m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0.0D, -0.05D, 0.0D);
            else if (charge.equals("ELECTRIC")) m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0.0D, 0.05D, 0.0D);
        }

        if (!m_9236_().f_46443_ && isTemporaryStick) { 
            if (this.tempStickTimer > 0) this.tempStickTimer--; 
            else { 
                this.isTemporaryStick = false; 
                this.startReturning(); 
            } 
        }
        
        // The return branch runs on both sides each tick. It clears magnet, charge, hooked and
        // face state, then copies the current coordinates into f_19854_, f_19855_ and f_19856_
        // before moving. handleReturnMovement only sets velocity, so the position is advanced here
        // by hand because super.m_8119_ is not called on this branch.
        if (this.isReturning) {
            isMagnetPulling = false; 
            this.setCharged(false);

            this.setHooked(false);
            this.f_19804_.m_135381_(ATTACHED_FACE_DATA, -1);
            this.f_19794_ = true; 
            this.m_20242_(true); 
            this.f_19854_ = this.m_20185_(); this.f_19855_ = this.m_20186_(); this.f_19856_ = this.m_20189_();
            handleReturnMovement(owner);
            Vec3 move = this.m_20184_();
            this.m_6034_(this.m_20185_() + move.f_82479_, this.m_20186_() + move.f_82480_, this.m_20189_() + move.f_82481_);
            this.alignToPath(); 
            this.m_6075_(); 
            return;
        }
        
        // Zeroing velocity and reapplying the locked rotation every tick keeps a stuck hand fixed
        // in place and facing out of its block.
        if (this.isHooked()) {
            this.hookedTicks++;
            this.m_20256_(Vec3.f_82478_); 
            this.m_20242_(true);
            this.m_146926_(this.lockedXRot); 
            this.m_146922_(this.lockedYRot);
            
            if (this.attachedPos != null && !m_9236_().f_46443_) {
                BlockState attachedState = m_9236_().m_8055_(this.attachedPos);
                // Scanner progress is hookedTicks / 8, capped at 5, and it is written only when it
                // rises and stays at or below 4. Ticks 8, 16, 24 and 32 give stages 1 to 4, each
                // with a higher pitch. At tick 40 the scanner activates and the hand returns. This
                // server branch ends the tick early, so rope logic and owner physics are skipped.
                if (attachedState.m_60734_() instanceof ScannerBlock scanner) {
                    int currentProgress = attachedState.m_61143_(ScannerBlock.PROGRESS);
                    int expectedProgress = Math.min(5, this.hookedTicks / 8);
                    if (this.hookedTicks == 1) m_9236_().m_5594_(null, this.attachedPos, ModSounds.SCANNER_ACTIVATED.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    if (expectedProgress > currentProgress && expectedProgress <= 4) {
                        m_9236_().m_7731_(this.attachedPos, attachedState.m_61124_(ScannerBlock.PROGRESS, expectedProgress), 3);
                        m_9236_().m_5594_(null, this.attachedPos, SoundEvents.f_12170_.get(), SoundSource.BLOCKS, 0.8f, 0.6f + (expectedProgress * 0.1f));
                    }
                    if (this.hookedTicks >= 40) { scanner.activateScanner(attachedState, m_9236_(), this.attachedPos); this.startReturning(); }
                    this.m_6075_(); return;
                }
            }
            
            if (!m_9236_().f_46443_) {
                // If the attached block has become air, the hand returns before any rope or
                // physics work runs this tick.
                if (!isTemporaryStick && this.attachedPos != null && m_9236_().m_8055_(this.attachedPos).m_60795_()) { this.startReturning(); return; }
                
                updateRopeLogic(owner);
                
                if (this.isCharged()) {
                    checkWireCollision();
                }
            }

            // GRAY melt timing: every 10 ticks a sound plays whose pitch rises by 0.01 per tick
            // (1.4 at tick 40), and on even ticks the client shows particles. At tick 80 the
            // server breaks the gel at the hand's block, or else at the first neighbour in
            // Direction.values() order. The hand returns even when no gel is found.
            if (this.getHandType() == HandType.GRAY) {
                if (this.hookedTicks % 10 == 0) {
                    m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12070_, SoundSource.PLAYERS, 0.2f, 1.0f + (this.hookedTicks * 0.01f));
                }
                
                if (m_9236_().f_46443_ && this.hookedTicks % 2 == 0) {
                     m_9236_().m_7106_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0.0D, 0.05D, 0.0D);
                }

                if (!m_9236_().f_46443_ && this.hookedTicks >= 80) {
                    BlockPos pos = this.m_20183_();
                    BlockPos gelPos = null;
                    if (m_9236_().m_8055_(pos).m_60734_() instanceof PoppyGelBlock) gelPos = pos;
                    else {
                        for (Direction dir : Direction.values()) {
                            if (m_9236_().m_8055_(pos.m_121945_(dir)).m_60734_() instanceof PoppyGelBlock) {
                                gelPos = pos.m_121945_(dir); break;
                            }
                        }
                    }

                    if (gelPos != null) {
                        m_9236_().m_46961_(gelPos, true); 
                        m_9236_().m_5594_(null, gelPos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0f, 0.8f);
                        m_9236_().m_5594_(null, gelPos, SoundEvents.f_11913_, SoundSource.BLOCKS, 0.5f, 1.2f);
                    }
                    this.startReturning();
                }
            }
            
            // Runs on both sides. Within 1.5 blocks the owner's horizontal motion is halved and
            // vertical motion is set to 0.08. Farther away, velocity becomes 0.8 times the old
            // value plus 0.12 toward the hand, with 0.08 added upward. An owner at rest with the
            // hand due east gets (0.12, 0.08, 0).
            if (isMagnetPulling && owner instanceof Player p) {
                double distance = p.m_20270_(this);
                if (distance < 1.5) {
                    Vec3 currentMotion = p.m_20184_();
                    p.m_20334_(currentMotion.f_82479_ * 0.5, 0.08, currentMotion.f_82481_ * 0.5);
                    p.f_19864_ = true; p.f_19789_ = 0;
                } else {
                    Vec3 direction = this.m_20182_().m_82546_(p.m_20182_()).m_82541_();
                    Vec3 currentMotion = p.m_20184_();
                    double pullForce = 0.12;
                    double newX = (currentMotion.f_82479_ * 0.8) + (direction.f_82479_ * pullForce);
                    double newY = (currentMotion.f_82480_ * 0.8) + (direction.f_82480_ * pullForce) + 0.08;
                    double newZ = (currentMotion.f_82481_ * 0.8) + (direction.f_82481_ * pullForce);
                    p.m_20334_(newX, newY, newZ);
                    p.f_19864_ = true; p.f_19789_ = 0;
                }
            } 
            else if (owner instanceof Player p) {
                applyRopePhysics(p);
            }
            
            this.m_6075_();
            return;
        }

        if (!m_9236_().f_46443_) {
            // Server-only flight checks, run before super moves the hand.
            double totalUsed = getTotalUsedLength(owner);
            
            // MAX_COMBINED_LENGTH is the rope budget shared by all of the owner's hands. Once the
            // combined length passes it in flight, the hand stops and returns.
            if (totalUsed > MAX_COMBINED_LENGTH) { 
                this.m_20256_(Vec3.f_82478_); 
                this.startReturning(); 
                return; 
            }
            
            // Clips one tick of the current velocity ahead, and grabs a LEMON block the hand is
            // about to reach before super's movement runs.
            Vec3 start = this.m_20182_();
            Vec3 end = start.m_82549_(this.m_20184_());
            BlockHitResult hit = m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            
            if (hit.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = hit.m_82425_();
                BlockState state = m_9236_().m_8055_(pos);
                if (state.m_60713_(ModBlocks.LEMON.get())) {
                    if (this.ownerHasLemon()) { this.startReturning(); return; }
                    m_9236_().m_7471_(pos, false); 
                    this.setHoldingLemon(true);
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    this.startReturning(); return;
                }
            }
        }
        
        // applyRopePhysics returns at once while attachedPos is null, and nothing but stickToBlock
        // sets it.
        if (owner instanceof Player p) {
            applyRopePhysics(p);
        }
        
        // The rotation is saved before super.m_8119_() and restored after it, together with the
        // previous-rotation fields, so a flying hand keeps its launch orientation and does not
        // interpolate.
        float keepX = this.m_146909_();
        float keepY = this.m_146908_();
        super.m_8119_();
        
        if (!m_9236_().f_46443_) {
            // Rope wrapping runs after super has moved the hand, so raycasts see the position the
            // hand has this tick.
            updateRopeLogic(owner);
        }
        
        if (!isReturning && !isHooked()) { 
            this.m_146926_(keepX); this.m_146922_(keepY); 
            this.f_19860_ = keepX; this.f_19859_ = keepY; 
        }
        
        this.alignToPath();
    }
    
    /**
     * The rope runs from the first node (nearest the shoulder), or the hand when there are no
     * nodes, to a point half of m_20192_() above the player's position. Distances under 0.1 are
     * skipped so ropeDir is never a normalised near-zero vector. Grapple points pull, swing points
     * swing, and every other block only enforces the length limits.
     */
    private void applyRopePhysics(Player player) {
        if (this.attachedPos == null) return;
        BlockState attachedState = m_9236_().m_8055_(this.attachedPos);
        Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() / 2.0, 0);
        Vec3 targetPos = nodes.isEmpty() ? this.m_20182_() : nodes.get(0);
        
        Vec3 ropeVec = targetPos.m_82546_(playerPos);
        double distance = ropeVec.m_82553_();
        if (distance < 0.1) return;
        
        Vec3 ropeDir = ropeVec.m_82541_();
        double totalUsed = getTotalUsedLength(player);

        if (attachedState.m_60713_(ModBlocks.GRAPPLE_POINT.get())) { 
            pullPlayerToHand(); 
            return; 
        }
        
        if (attachedState.m_60713_(ModBlocks.SWING_POINT.get())) {
            // On the ground the swing radius just tracks the current distance, so the radius used
            // once airborne is the distance at the moment the player left the ground.
            if (player.m_20096_()) { 
                this.attachedRopeLength = distance; 
                enforceRopeLimit(player, distance, totalUsed, ropeDir);
            } else {
                if (this.attachedRopeLength <= 0) this.attachedRopeLength = distance;
                double currentRadius = this.attachedRopeLength;

                if (totalUsed > MAX_COMBINED_LENGTH) {
                    // Excess combined rope shortens the radius one for one, down to a floor of 1.
                    // With radius 10 and 34 blocks used in total, the radius becomes 8.
                    currentRadius = Math.max(1.0, currentRadius - (totalUsed - MAX_COMBINED_LENGTH));
                }
                
                // Acts from 0.05 inside the radius outward. The outward part of the velocity is
                // removed, keeping motion tangent to the circle. Then 0.25 of the overstretch is
                // added toward the anchor, plus 0.05 along the horizontal look direction.
                // Horizontal speed is capped at 0.9 with its direction kept, and 0.045 of lift is
                // added. For example, horizontal (1.2, 0.9) has speed 1.5 and becomes (0.72,
                // 0.54).
                if (distance > currentRadius - 0.05) {
                    double overstretch = distance - currentRadius;
                    Vec3 velocity = player.m_20184_();
                    
                    // A tension sound plays at most every 15 ticks, and only while squared speed
                    // is above 0.05.
                    if (player.m_20184_().m_82556_() > 0.05 && (this.f_19797_ % 15 == 0)) {
                        m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.ROPE_TENSION.get(), SoundSource.PLAYERS, 0.4f, 0.8f + m_9236_().f_46441_.m_188501_() * 0.4f);
                    }

                    double dot = velocity.m_82526_(ropeDir);
                    if (dot < 0) velocity = velocity.m_82546_(ropeDir.m_82490_(dot));
                    velocity = velocity.m_82549_(ropeDir.m_82490_(overstretch * 0.25));
                    
                    Vec3 look = player.m_20154_();
                    Vec3 swingForce = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(0.05);
                    velocity = velocity.m_82549_(swingForce);
                    
                    double maxSpeed = 0.9; 
                    double currentSpeed = Math.sqrt(velocity.f_82479_*velocity.f_82479_ + velocity.f_82481_*velocity.f_82481_);
                    if (currentSpeed > maxSpeed) {
                        velocity = new Vec3(velocity.f_82479_/currentSpeed*maxSpeed, velocity.f_82480_, velocity.f_82481_/currentSpeed*maxSpeed);
                    }
                    
                    velocity = velocity.m_82520_(0, 0.045, 0); 
                    
                    player.m_20256_(velocity); 
                    player.f_19789_ = 0; 
                    player.f_19864_ = true;
                }
            }
            return;
        }
        enforceRopeLimit(player, distance, totalUsed, ropeDir);
    }

    /**
     * Excess combined length takes precedence over a single rope longer than MAX_FLY_LENGTH. Any
     * outward velocity is removed, and a pull of 0.25 times the overstretch is added toward the
     * anchor. A total of 35 gives an overstretch of 3 and a pull of 0.75 along the rope.
     */
    private void enforceRopeLimit(Player player, double distance, double totalUsed, Vec3 ropeDir) {
        double overstretch = 0;
        if (totalUsed > MAX_COMBINED_LENGTH) {
            overstretch = totalUsed - MAX_COMBINED_LENGTH;
        } else if (distance > MAX_FLY_LENGTH) {
            overstretch = distance - MAX_FLY_LENGTH;
        }

        if (overstretch > 0) {
            Vec3 velocity = player.m_20184_();
            double dot = velocity.m_82526_(ropeDir);
            if (dot < 0) velocity = velocity.m_82546_(ropeDir.m_82490_(dot));
            
            velocity = velocity.m_82549_(ropeDir.m_82490_(overstretch * 0.25));
            player.m_20256_(velocity);
            player.f_19789_ = 0; 
            player.f_19864_ = true;
        }
    }
    
    /**
     * Runs only for a hooked hand with a player owner. Beyond 1.5 blocks each tick keeps 0.8 of
     * the motion and adds 0.28 toward the anchor, so speed toward it settles at 0.28 / (1 - 0.8) =
     * 1.4 blocks per tick. Inside 1.5 blocks all motion is zeroed, holding the player there.
     */
    public void pullPlayerToHand() {
        if (this.m_19749_() instanceof Player player && isHooked()) {
            Vec3 targetPos = nodes.isEmpty() ? this.m_20182_() : nodes.get(0);
            Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() / 2.0, 0);
            double distanceToBlock = targetPos.m_82554_(playerPos);
            
            if (distanceToBlock > 1.5) {
                Vec3 dir = targetPos.m_82546_(playerPos).m_82541_();
                Vec3 motion = player.m_20184_();
                player.m_20256_(motion.m_82490_(0.8).m_82549_(dir.m_82490_(0.28)));
                player.f_19789_ = 0; player.f_19864_ = true;
            } else { 
                player.m_20256_(Vec3.f_82478_); 
                player.f_19789_ = 0; 
                player.f_19864_ = true; 
            }
        }
    }
    
    private void checkWireCollision() {
        Entity owner = this.m_19749_();
        if (!(owner instanceof LivingEntity living)) return;
        
        List<Vec3> pathPoints = new ArrayList<>();
        pathPoints.add(getShoulderPos(living));
        pathPoints.addAll(nodes);
        pathPoints.add(this.m_20182_());
        
        for (int i = 0; i < pathPoints.size() - 1; i++) {
            Vec3 start = pathPoints.get(i);
            Vec3 end = pathPoints.get(i + 1);
            Vec3 dir = end.m_82546_(start);
            double length = dir.m_82553_();
            dir = dir.m_82541_();
            
            for (double d = 0; d < length; d += 0.5) {
                Vec3 checkPos = start.m_82549_(dir.m_82490_(d));
                BlockPos.m_274446_(checkPos);
            }
        }
    }

    public int getHookedTicks() { return this.hookedTicks; }

    /**
     * Only a PURPLE hand on the purple platform jumps: 1.2 upward off a bottom slab, 1.5
     * otherwise. It allows one jump until the reset rule in GrabPackItem.m_6883_ clears PurpleJumpUsed.
     * The hand returns whether or not the jump fired.
     */
    private boolean tryPurpleJump(BlockState state) {
        // The platform check is on block identity, so both slab and full forms qualify; only the
        // jump height depends on the slab type.
        if (this.getHandType() == HandType.PURPLE && state.m_60713_(ModBlocks.PURPLE_PLATFORM.get())) {
            Entity owner = this.m_19749_();
            if (owner != null) {
                boolean alreadyJumped = owner.getPersistentData().m_128471_("PurpleJumpUsed");
                if (!alreadyJumped) {
                    boolean isBottomSlab = false;
                    if (state.m_61138_(BlockStateProperties.f_61397_)) {
                        isBottomSlab = state.m_61143_(BlockStateProperties.f_61397_) == SlabType.BOTTOM;
                    }
                    double jumpPower = isBottomSlab ? 1.2 : 1.5;
                    
                    owner.m_5997_(0.0D, jumpPower, 0.0D);
                    owner.f_19864_ = true;            
                    owner.f_19789_ = 0.0F;            
                    
                    // PurpleJumpUsed and a 20-tick PurpleJumpTimer go into the owner's persistent
                    // data. A server player is also sent its new motion directly, so the client
                    // applies the jump at once.
                    owner.getPersistentData().m_128379_("PurpleJumpUsed", true);
                    owner.getPersistentData().m_128405_("PurpleJumpTimer", 20);
                    
                    if (owner instanceof ServerPlayer sp) sp.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(owner));
                    m_9236_().m_6263_(null, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), ModSounds.PURPLE_JUMP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                this.startReturning(); return true;
            }
        }
        return false;
    }
    
    /**
     * Chases the last node (the one nearest the hand) first, then the shoulder, at 1.5 blocks per
     * tick. Within 1.5 it snaps to the target and stops: a reached node is popped and resynced,
     * while reaching the shoulder finalises the return. Starting 4 blocks from the shoulder with
     * no nodes, the hand is 2.5 away after one tick, 1.0 after two, and finalises on the third.
     */
    private void handleReturnMovement(Entity owner) {
        boolean isChasingNode = !nodes.isEmpty();
        Vec3 target;
        
        if (isChasingNode) {
            target = nodes.get(nodes.size() - 1);
        } else {
            // A non-living owner is chased to its plain position, since the shoulder offset needs
            // a look vector.
            if (owner instanceof LivingEntity living) target = getShoulderPos(living);
            else target = owner.m_20182_();
        }
        
        Vec3 currentPos = this.m_20182_();
        Vec3 vecToTarget = target.m_82546_(currentPos);
        double distance = vecToTarget.m_82553_();
        double speed = 1.5;
        
        if (distance < speed) {
            this.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            this.m_20256_(Vec3.f_82478_);
            
            if (isChasingNode) {
                nodes.remove(nodes.size() - 1);
                syncNodesToClient();
            } else {
                finalizeReturn(owner);
            }
        } else {
            this.m_20256_(vecToTarget.m_82541_().m_82490_(speed));
        }
    }
    
    /**
     * Only the server, with a player owner, plays the retract animation and moves a carried lemon
     * into the pack as HasLemon, recording LemonSource as this hand's type name. The entity is
     * removed on both sides.
     */
    private void finalizeReturn(Entity owner) {
        if (!m_9236_().f_46443_ && owner instanceof Player player) {
            playReturnAnimation(player); 
            if (this.isHoldingLemon()) {
                ItemStack stack = player.m_21205_(); 
                if (!(stack.m_41720_() instanceof GrabPackItem)) stack = player.m_21206_();
                if (stack.m_41720_() instanceof GrabPackItem) {
                    stack.m_41784_().m_128379_("HasLemon", true); 
                    stack.m_41784_().m_128359_("LemonSource", this.getHandType().name());
                }
            }
        }
        this.m_146870_();
    }
    
    /**
     * Clears HasLemon on a pack in either hand, so whichever hand holds the pack ends up without a
     * lemon.
     */
    private void clearOwnerLemon() {
        if (this.m_19749_() instanceof Player player) {
            ItemStack stack = player.m_21205_(); 
            if (stack.m_41720_() instanceof GrabPackItem) stack.m_41784_().m_128379_("HasLemon", false);
            stack = player.m_21206_(); 
            if (stack.m_41720_() instanceof GrabPackItem) stack.m_41784_().m_128379_("HasLemon", false);
        }
    }
    
    /**
     * Public way to send the hand back; it behaves exactly like startReturning.
     */
    public void reelIn() { this.startReturning(); }
    private void handleTensionPhysics(Entity owner) { }
    private void handleSwingPhysics(Entity owner) { }

    /**
     * Up and down faces only change pitch, while side faces use pitch -90 with a fixed yaw, for
     * example NORTH gives yaw 180. The previous-rotation fields and the locked values are set too,
     * so the hooked tick keeps reapplying this pose without interpolation.
     */
    private void setRotationToFace(Direction face) {
        float newXRot = 0.0F; float newYRot = this.m_146908_(); 
        switch (face) { 
            case UP: newXRot = 90.0F; break; 
            case DOWN: newXRot = -90.0F; break; 
            case NORTH: newXRot = -90.0F; newYRot = 180.0F; break; 
            case SOUTH: newXRot = -90.0F; newYRot = 0.0F; break; 
            case WEST: newXRot = -90.0F; newYRot = 90.0F; break; 
            case EAST: newXRot = -90.0F; newYRot = -90.0F; break; 
        }
        this.m_146926_(newXRot); 
        this.m_146922_(newYRot); 
        this.f_19860_ = newXRot; this.f_19859_ = newYRot; 
        this.lockedXRot = newXRot; this.lockedYRot = newYRot;
    }
    
    /**
     * The server-only effects run once, because of the !isReturning check: the return sound, the
     * detach sound for a power source, and resetting an unpowered scanner's progress to 0. The
     * state reset below runs on every call and on both sides. attachedPos must be read here before
     * it is cleared further down.
     */
    public void startReturning() {
        if (!isReturning && !m_9236_().f_46443_) {
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.GRABPACK_RETURN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            if (this.attachedPos != null) {
                BlockState state = m_9236_().m_8055_(this.attachedPos);
                if (state.m_60734_() instanceof PowerSourceBlock) m_9236_().m_5594_(null, this.attachedPos, ModSounds.SOURCE_DETACH.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                if (state.m_60734_() instanceof ScannerBlock && !state.m_61143_(ScannerBlock.POWERED)) m_9236_().m_7731_(this.attachedPos, state.m_61124_(ScannerBlock.PROGRESS, 0), 3);
            }
        } 
        this.setCharged(false);
        this.setHooked(false); 
        this.f_19804_.m_135381_(ATTACHED_FACE_DATA, -1);
        this.hookedEntity = null; this.attachedPos = null; this.isReturning = true; 
        this.isTemporaryStick = false; this.m_20242_(true); this.f_19794_ = true; 
    }
    
    /**
     * Hand types with no case of their own, ORANGE and LIMON, fall back to back_red. The animation
     * is triggered only on a ServerLevel, through the pack's GeoItem id and its
     * retract_controller.
     */
    private void playReturnAnimation(Player player) {
        ItemStack stack = player.m_21205_(); 
        if (!(stack.m_41720_() instanceof GrabPackItem)) stack = player.m_21206_();
        if (!(stack.m_41720_() instanceof GrabPackItem item)) return;
        String animName;
        
        switch (this.getHandType()) {
            case RED: animName = "back_red"; break;
            case BLUE: animName = "back_blue"; break;
            case PURPLE: animName = "back_purple"; break;
            case GREEN: animName = "back_green"; break;
            case OMNI: animName = "back_omni"; break;
            case YELLOW: animName = "back_yellow"; break;
            case GRAY: animName = "back_gray"; break;
            default: animName = "back_red"; break; 
        }
        if (m_9236_() instanceof ServerLevel serverLevel) { 
            long id = GeoItem.getOrAssignId(stack, serverLevel); 
            item.triggerAnim(player, id, "retract_controller", animName); 
        }
    }
    
    /**
     * Anchors the rope 1.2 above the owner's feet and 0.5 ahead along the look vector. Look × up
     * gives the side direction: 0.45 along it for most hands, the opposite way for BLUE. An owner
     * at (0, 64, 0) looking level due south has a side vector of (-1, 0, 0), so a RED hand sits at
     * (-0.45, 65.2, 0.5).
     */
    private Vec3 getShoulderPos(LivingEntity owner) { 
        Vec3 chestPos = owner.m_20182_().m_82520_(0, 1.2, 0); 
        Vec3 look = owner.m_20252_(1.0f); 
        double sideOffset = this.getHandType() == HandType.BLUE ? -0.45 : 0.45;
        Vec3 rightVec = look.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(sideOffset); 
        Vec3 forwardVec = look.m_82490_(0.5); 
        return chestPos.m_82549_(rightVec).m_82549_(forwardVec); 
    }
    
    /**
     * Each call can add at most one node and remove at most one, so wrapping around several
     * corners takes several ticks. Adding uses the inflated thickRaycast, while removing uses a
     * plain collider clip. A node therefore stays until the line clears the block's real shape.
     */
    private void updateRopeLogic(Entity owner) {
        if (!(owner instanceof LivingEntity living)) return; 
        Vec3 startPos = getShoulderPos(living); 
        Vec3 targetPos = nodes.isEmpty() ? this.m_20182_() : nodes.get(0);
        
        BlockHitResult wrapHit = thickRaycast(startPos, targetPos);
        if (wrapHit.m_6662_() == HitResult.Type.BLOCK) {
            // A wrap point counts only when the hit is more than 0.1 nearer the shoulder than the
            // current target; a hit at the target itself adds nothing.
            if (wrapHit.m_82450_().m_82554_(startPos) < targetPos.m_82554_(startPos) - 0.1) {
                Vec3 normal = Vec3.m_82528_(wrapHit.m_82434_().m_122436_());
                // The new node is pushed 0.2 out along the hit face's normal, past the 0.15 that
                // thickRaycast grows blocks by, so the rope to it does not wrap on its own block.
                Vec3 newNode = wrapHit.m_82450_().m_82549_(normal.m_82490_(0.2));
                
                // Candidates within 0.15 of the current first node or of the shoulder are
                // rejected, so the same corner is not added twice and no node sits on the owner.
                boolean tooCloseToLast = !nodes.isEmpty() && newNode.m_82554_(nodes.get(0)) < 0.15;
                boolean tooCloseToPlayer = newNode.m_82554_(startPos) < 0.15;

                if (!tooCloseToLast && !tooCloseToPlayer) {
                     if (nodes.size() < MAX_NODES) {
                         nodes.add(0, newNode); 
                         syncNodesToClient();
                     }
                }
            }
        }
        
        if (!nodes.isEmpty()) { 
            // Node 0 can go once the shoulder sees the next point (node 1, or the hand) with
            // nothing in between, or the only hit lies within 0.15 of that point.
            Vec3 nextNode = nodes.size() > 1 ? nodes.get(1) : this.m_20182_(); 
            BlockHitResult unwrapHit = m_9236_().m_45547_(new ClipContext(startPos, nextNode, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)); 
            boolean safeToRemove = false; 
            if (unwrapHit.m_6662_() == HitResult.Type.MISS) safeToRemove = true; 
            else if (unwrapHit.m_82450_().m_82554_(nextNode) < 0.15) safeToRemove = true;
            
            if (safeToRemove) { 
                nodes.remove(0); 
                syncNodesToClient(); 
            } 
        }
        
        if (!m_9236_().f_46443_) {
            // The wire-wrap sound needs three things: a new node this call, more than 1.5 blocks
            // from where the sound last played, and an ElectricPoleBlock at or next to its block.
            if (nodes.size() > previousNodeCount) {
                Vec3 latestNode = nodes.get(0);
                if (lastSoundLocation == null || latestNode.m_82554_(lastSoundLocation) > 1.5) {
                    BlockPos soundPos = BlockPos.m_274446_(latestNode);
                    boolean isPole = false;
                    if (m_9236_().m_8055_(soundPos).m_60734_() instanceof ElectricPoleBlock) isPole = true;
                    else {
                        for (Direction dir : Direction.values()) {
                            if (m_9236_().m_8055_(soundPos.m_121945_(dir)).m_60734_() instanceof ElectricPoleBlock) {
                                isPole = true; break;
                            }
                        }
                    }
                    if (isPole) {
                        m_9236_().m_5594_(null, soundPos, ModSounds.WIRE_WRAP.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                        lastSoundLocation = latestNode;
                    }
                }
            }
            previousNodeCount = nodes.size();
        }
    }

    /**
     * A real collider hit is returned as it is. Otherwise every non-air block inside the segment's
     * bounds grown by 0.2 is tested. Each one's whole collision bounding box, grown by 0.15, is
     * intersected with the segment, and the hit closest to start wins. Its face is picked from the
     * hit point's offset from the box centre. With no hit at all, a miss at the end point is
     * returned.
     */
    private BlockHitResult thickRaycast(Vec3 start, Vec3 end) {
        BlockHitResult normalHit = m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (normalHit.m_6662_() == HitResult.Type.BLOCK) return normalHit;

        // No direct hit: test the segment against slightly inflated block boxes so the rope catches on edges it grazes
        double minX = Math.min(start.f_82479_, end.f_82479_); double minY = Math.min(start.f_82480_, end.f_82480_); double minZ = Math.min(start.f_82481_, end.f_82481_); double maxX = Math.max(start.f_82479_, end.f_82479_); double maxY = Math.max(start.f_82480_, end.f_82480_); double maxZ = Math.max(start.f_82481_, end.f_82481_); AABB lineBox = new AABB(minX, minY, minZ, maxX, maxY, maxZ).m_82400_(0.2);
        BlockPos closestPos = null; double minDistSq = Double.MAX_VALUE; Vec3 bestHitVec = null; Direction bestFace = Direction.UP;

        for (int x = Mth.m_14107_(lineBox.f_82288_); x <= Mth.m_14165_(lineBox.f_82291_); x++) {
            for (int y = Mth.m_14107_(lineBox.f_82289_); y <= Mth.m_14165_(lineBox.f_82292_); y++) {
                for (int z = Mth.m_14107_(lineBox.f_82290_); z <= Mth.m_14165_(lineBox.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z); BlockState state = m_9236_().m_8055_(pos); if (state.m_60795_()) continue; 

                    VoxelShape shape = state.m_60812_(m_9236_(), pos);
                    if (shape.m_83281_()) continue;

                    AABB blockBox = shape.m_83215_().m_82338_(pos).m_82400_(0.15); 
                    Optional<Vec3> intersection = blockBox.m_82371_(start, end);
                    if (intersection.isPresent()) {
                        double distSq = start.m_82557_(intersection.get());
                        if (distSq < minDistSq) {
                            minDistSq = distSq; closestPos = pos; bestHitVec = intersection.get();
                            Vec3 center = blockBox.m_82399_(); 
                            bestFace = Direction.m_122366_(bestHitVec.f_82479_ - center.f_82479_, bestHitVec.f_82480_ - center.f_82480_, bestHitVec.f_82481_ - center.f_82481_);
                        }
                    }
                }
            }
        }
        if (closestPos != null) return new BlockHitResult(bestHitVec, bestFace, closestPos, false);
        return BlockHitResult.m_82426_(end, Direction.UP, BlockPos.m_274446_(end));
    }
    
    /**
     * Writes three decimals per axis with Locale.ROOT so the separator is always a dot, which
     * Double.parseDouble reads back. Each node ends with a semicolon: (1.5, 64, -2.25) becomes
     * "1.500,64.000,-2.250;". An empty list gives the empty string.
     */
    private void syncNodesToClient() { 
        StringBuilder builder = new StringBuilder(); 
        for (Vec3 node : nodes) {
            builder.append(String.format(Locale.ROOT, "%.3f,%.3f,%.3f;", node.f_82479_, node.f_82480_, node.f_82481_)); 
        }
        this.f_19804_.m_135381_(SYNCED_NODES, builder.toString()); 
    }
    
    /**
     * Returns the same mutable cache list each time, so callers see it change when new text
     * arrives. String.split drops the empty piece after the final semicolon, and any piece without
     * exactly three numbers is skipped.
     */
    public List<Vec3> getClientRopeNodes() {
        String data = this.f_19804_.m_135370_(SYNCED_NODES); 
        if (data.equals(lastSyncedString)) return clientNodesCache; 
        
        lastSyncedString = data; 
        clientNodesCache.clear(); 
        if (!data.isEmpty()) { 
            String[] parts = data.split(";"); 
            for (String p : parts) { 
                String[] coords = p.split(","); 
                if (coords.length == 3) {
                    try { 
                        clientNodesCache.add(new Vec3(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]), Double.parseDouble(coords[2])));
                    } catch (NumberFormatException ignored) {} 
                }
            } 
        } 
        return clientNodesCache;
    }
    
    /**
     * Sums the straight segments from shoulder through each node to the hand. With the shoulder at
     * (0, 65, 0), one node at (3, 65, 4) and the hand at (3, 65, 10), that is 5 + 6 = 11. The
     * client measures from the parsed synced nodes and the server from the live list; a non-living
     * owner gives 0.
     */
    public double getCurrentRopeLength() { 
        Entity owner = this.m_19749_(); 
        if (!(owner instanceof LivingEntity living)) return 0.0;
            
        List<Vec3> currentNodes = m_9236_().f_46443_ ? getClientRopeNodes() : nodes;
            
        double totalLen = 0; 
        Vec3 currentPos = getShoulderPos(living); 
        
        for (Vec3 node : currentNodes) { 
            totalLen += currentPos.m_82554_(node); 
            currentPos = node; 
        } 
        
        totalLen += currentPos.m_82554_(this.m_20182_()); 
        return totalLen; 
    }
    
    /**
     * Adds this hand's length to that of every other hand found within the 64-block margin around
     * the owner whose owner has the same UUID; this hand is excluded by entity id. The owner
     * passed in must not be null.
     */
    public double getTotalUsedLength(Entity owner) {
        double myLen = getCurrentRopeLength();
        double othersLen = 0.0;
        
        List<HandProjectileEntity> hands = m_9236_().m_45976_(HandProjectileEntity.class, owner.m_20191_().m_82400_(64.0));
        UUID ownerUUID = owner.m_20148_();
        
        for(HandProjectileEntity hand : hands) {
            if (hand.m_19879_() != this.m_19879_() && 
                hand.m_19749_() != null &&
                hand.m_19749_().m_20148_().equals(ownerUUID)) {
                othersLen += hand.getCurrentRopeLength();
            }
        }
        return myLen + othersLen;
    }

    /**
     * Owner and other hands are ignored. A physics cube is hooked without attachedPos, so the hand
     * stays and applyRopePhysics does nothing for it. Every other target is hurt for 3 and the
     * hand returns.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (isReturning) return;
        Entity target = result.m_82443_();
        if (target == this.m_19749_() || target instanceof HandProjectileEntity) return;
        
        if (target instanceof PhysicsCubeEntity) { 
            this.hookedEntity = target; 
            this.setHooked(true); 
            this.m_20256_(Vec3.f_82478_); 
            this.m_20242_(true); 
        } else {
            // A YELLOW charge adds its effect before the base damage. FIRE uses m_20254_(5), ICE
            // uses m_146917_(200) plus a 100-tick effect at amplifier 2, and ELECTRIC deals 5
            // extra. A non-living target, or the NONE charge, keeps the charge.
            if (this.getHandType() == HandType.YELLOW && target instanceof LivingEntity livingTarget) {
                String charge = getYellowCharge(); boolean usedCharge = false;
                if (charge.equals("FIRE")) { livingTarget.m_20254_(5); m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0f, 1.0f); usedCharge = true; } 
                else if (charge.equals("ICE")) { livingTarget.m_146917_(200); livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2)); m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0f, 1.0f); usedCharge = true; } 
                else if (charge.equals("ELECTRIC")) { livingTarget.m_6469_(this.m_269291_().m_269548_(), 5.0f); m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 0.5f, 2.0f); usedCharge = true; }
                if (usedCharge) consumeYellowCharge();
            }
            target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 3.0F);
            this.startReturning();
        }
    }
    
    /**
     * Resets the synced charge and the charged flag. The pack's tag is cleared in the main hand if
     * a pack is there, and in the off hand only when the main hand holds none.
     */
    private void consumeYellowCharge() {
        this.setYellowCharge("NONE"); this.setCharged(false);
        if (this.m_19749_() instanceof Player player) {
            ItemStack main = player.m_21205_(); 
            if (main.m_41720_() instanceof GrabPackItem) {
                main.m_41784_().m_128359_("YellowChargeType", "NONE"); 
                main.m_41784_().m_128405_("YellowChargeTime", 0);
            } else { 
                ItemStack off = player.m_21206_(); if (off.m_41720_() instanceof GrabPackItem) { off.m_41784_().m_128359_("YellowChargeType", "NONE"); off.m_41784_().m_128405_("YellowChargeTime", 0); } 
            }
        }
    }
    
    /**
     * Scans the 11 by 11 by 11 cube around the hit, 1331 positions in all, and flips only gel
     * whose FROZEN value differs from the target. A single freeze or thaw sound plays only if at
     * least one block changed.
     */
    private void processPoppyGelAoE(BlockPos center, boolean freeze) {
        int radius = 5; boolean changedAny = false;
        for (int x = -radius; x <= radius; x++) { for (int y = -radius; y <= radius; y++) { for (int z = -radius; z <= radius; z++) {
            BlockPos checkPos = center.m_7918_(x, y, z); BlockState checkState = m_9236_().m_8055_(checkPos); if (checkState.m_60734_() instanceof PoppyGelBlock) { if (checkState.m_61143_(PoppyGelBlock.FROZEN) != freeze) { m_9236_().m_46597_(checkPos, checkState.m_61124_(PoppyGelBlock.FROZEN, freeze)); changedAny = true; } }
        } } }
        if (changedAny) { if(freeze) m_9236_().m_5594_(null, center, SoundEvents.f_144205_, SoundSource.BLOCKS, 1.0F, 1.0F); else m_9236_().m_5594_(null, center, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F); }
    }
    
    /**
     * Only a returning hand is realigned: pitch is fixed at 90, and yaw comes from the horizontal
     * motion converted by 180/π. Motion (1, 0, 0) gives yaw 90. When squared speed is 0.001 or
     * less, the yaw is left as it was.
     */
    private void alignToPath() {
        if (this.isReturning) {
            this.f_19860_ = this.m_146909_(); this.f_19859_ = this.m_146908_(); this.m_146926_(90.0F);
            Vec3 motion = this.m_20184_(); if (motion.m_82556_() > 0.001) this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
        }
    }
    
    /**
     * Either hand may hold the pack; an owner that is not a LivingEntity always fails, which makes
     * m_8119_ remove the hand.
     */
    private boolean isOwnerHoldingGrabPack(Entity owner) {
        if (owner instanceof LivingEntity living) {
            return living.m_21205_().m_41720_() instanceof GrabPackItem || living.m_21206_().m_41720_() instanceof GrabPackItem;
        }
        return false;
    }
    
    private boolean ownerHasLemon() {
        if (this.m_19749_() instanceof Player player) {
            ItemStack stack = player.m_21205_(); 
            if (stack.m_41720_() instanceof GrabPackItem && stack.m_41784_().m_128471_("HasLemon")) return true;
            stack = player.m_21206_(); 
            if (stack.m_41720_() instanceof GrabPackItem && stack.m_41784_().m_128471_("HasLemon")) return true;
        }
        return false;
    }
    
    /**
     * Marks this hand type's status on every grab pack the owner holds, in the main and off hand
     * alike.
     */
    private void updateOwnerItem(boolean active) {
        if (this.m_19749_() instanceof LivingEntity owner) {
            ItemStack main = owner.m_21205_(); 
            if (main.m_41720_() instanceof GrabPackItem item) item.setHandStatus(main, this.getHandType(), active);
            ItemStack off = owner.m_21206_(); 
            if (off.m_41720_() instanceof GrabPackItem item) item.setHandStatus(off, this.getHandType(), active);
        }
    }
    
    /**
     * On the server the owner's pack is told this hand is no longer active before the entity is
     * removed.
     */
    @Override
    public void m_142687_(Entity.RemovalReason reason) { if (!m_9236_().f_46443_) updateOwnerItem(false); super.m_142687_(reason); }
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
    @Override protected Item m_7881_() { return Items.f_41852_; } 
    @Override protected float m_7139_() { return 0.0F; } 
}
