/*
 * Declares every block of the mod in one deferred register, which PoppaMod attaches to the mod
 * event bus. Each supplier builds its block from a fresh properties object made by props().
 * ModItems wraps most of these entries in block items, and ModBlockEntities links its types to the
 * lemon box and the receivers. Entries are only usable through get() once registration has run.
 */
package com.example.poppa;

import com.example.poppa.block.ElectricPoleBlock;
import com.example.poppa.block.GreenPowerReceiverBlock;
import com.example.poppa.block.GreenPowerSourceBlock;
import com.example.poppa.block.LemonBoxBlock;
import com.example.poppa.block.MagneticAnchorBlock;
import com.example.poppa.block.PoppyGelBlock;
import com.example.poppa.block.PowerReceiverBlock;
import com.example.poppa.block.PowerSourceBlock;
import com.example.poppa.block.ScannerBlock;
import com.example.poppa.block.YellowPowerReceiverBlock;
import com.example.poppa.block.YellowPowerSourceBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * The id strings here must match those given to the block items in ModItems and to the block
     * entity types, or the lookups pair the wrong objects.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "poppa");

    /**
     * Registers every block under "poppa", with the registry name given first in each call. Plain
     * Block entries such as lemon, grapple point and swing point carry no behaviour of their own
     * here. The typed entries return their own class, so callers can use members like
     * ScannerBlock.activateScanner without a cast.
     */
    public static final RegistryObject<Block> LEMON = BLOCKS.register("lemon", () -> new Block(props()));
    public static final RegistryObject<LemonBoxBlock> LEMON_BOX = BLOCKS.register("lemon_box", () -> new LemonBoxBlock(props()));
    public static final RegistryObject<Block> GRAPPLE_POINT = BLOCKS.register("grapple_point", () -> new Block(props()));
    public static final RegistryObject<Block> SWING_POINT = BLOCKS.register("swing_point", () -> new Block(props()));
    /**
     * A vanilla slab block, so it gets the slab's half and double states and shapes with no extra
     * code.
     */
    public static final RegistryObject<SlabBlock> PURPLE_PLATFORM = BLOCKS.register("purple_platform", () -> new SlabBlock(props()));
    public static final RegistryObject<PoppyGelBlock> POPPY_GEL = BLOCKS.register("poppy_gel", () -> new PoppyGelBlock(props()));
    /**
     * Its COLOR, POWERED and PROGRESS states are defined in ScannerBlock; the block placed by
     * default is the red, unpowered one at progress 0.
     */
    public static final RegistryObject<ScannerBlock> SCANNER = BLOCKS.register("scanner", () -> new ScannerBlock(props()));
    public static final RegistryObject<PowerSourceBlock> POWER_SOURCE = BLOCKS.register("power_source", () -> new PowerSourceBlock(props()));
    public static final RegistryObject<PowerReceiverBlock> POWER_RECEIVER = BLOCKS.register("power_receiver", () -> new PowerReceiverBlock(props()));
    public static final RegistryObject<GreenPowerSourceBlock> GREEN_POWER_SOURCE = BLOCKS.register("green_power_source", () -> new GreenPowerSourceBlock(props()));
    public static final RegistryObject<GreenPowerReceiverBlock> GREEN_POWER_RECEIVER = BLOCKS.register("green_power_receiver", () -> new GreenPowerReceiverBlock(props()));
    public static final RegistryObject<YellowPowerSourceBlock> YELLOW_POWER_SOURCE = BLOCKS.register("yellow_power_source", () -> new YellowPowerSourceBlock(props()));
    public static final RegistryObject<YellowPowerReceiverBlock> YELLOW_POWER_RECEIVER = BLOCKS.register("yellow_power_receiver", () -> new YellowPowerReceiverBlock(props()));
    public static final RegistryObject<MagneticAnchorBlock> MAGNETIC_ANCHOR = BLOCKS.register("magnetic_anchor", () -> new MagneticAnchorBlock(props()));
    public static final RegistryObject<ElectricPoleBlock> ELECTRIC_POLE = BLOCKS.register("electric_pole", () -> new ElectricPoleBlock(props()));
    // The Glowby's UV light finds this block by its description id.
    public static final RegistryObject<Block> UV_SECRET_BLOCK = BLOCKS.register("uv_secret_block", () -> new Block(props()));

    /**
     * Builds a new properties object on each call, so no two blocks share one builder. Each block
     * gets strength 1.0.
     */
    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.m_284310_().m_60978_(1.0F);
    }
}
