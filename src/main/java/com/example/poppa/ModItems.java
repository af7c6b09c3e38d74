/*
 * Declares every item of the mod in one deferred register that PoppaMod attaches to the mod bus.
 * There is the GrabPack itself, a right hand item for each HandColor plus one left hand, the
 * Glowby and the magnetic rings, and a block item for each block in ModBlocks that should be
 * placeable. Two private helpers build the hand and block item suppliers, so the id scheme is set
 * in one place. Nothing is constructed until the registry event runs the suppliers.
 */
package com.example.poppa;

import com.example.poppa.item.GlowbyItem;
import com.example.poppa.item.HandItem;
import com.example.poppa.item.MagneticRingsItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "poppa");

    /**
     * The GrabPack stacks to one, so each inventory slot holds a single pack along with whatever
     * hands it stores.
     */
    public static final RegistryObject<GrabPackItem> GRABPACK = ITEMS.register("grabpack", () -> new GrabPackItem(new Item.Properties().m_41487_(1)));

    // One right hand per colour, "<color>_hand".
    public static final RegistryObject<HandItem> RED_HAND = hand(HandColor.RED);
    /**
     * Each colour call gives an id from the enum's lowercase name, for example HandColor.BLUE
     * gives "blue_hand". All nine HandColor constants have an entry, OMNI and GRAY included.
     */
    public static final RegistryObject<HandItem> BLUE_HAND = hand(HandColor.BLUE);
    public static final RegistryObject<HandItem> GREEN_HAND = hand(HandColor.GREEN);
    public static final RegistryObject<HandItem> PURPLE_HAND = hand(HandColor.PURPLE);
    public static final RegistryObject<HandItem> ORANGE_HAND = hand(HandColor.ORANGE);
    public static final RegistryObject<HandItem> OMNI_HAND = hand(HandColor.OMNI);
    public static final RegistryObject<HandItem> LIMON_HAND = hand(HandColor.LIMON);
    public static final RegistryObject<HandItem> YELLOW_HAND = hand(HandColor.YELLOW);
    public static final RegistryObject<HandItem> GRAY_HAND = hand(HandColor.GRAY);
    // The single left hand is the blue one.
    public static final RegistryObject<HandItem> LEFT_HAND = ITEMS.register("left_hand", () -> new HandItem(new Item.Properties(), HandColor.BLUE, true));

    /**
     * Glowby and magnetic rings have their own item classes; their behaviour lives there, not
     * here.
     */
    public static final RegistryObject<GlowbyItem> GLOWBY = ITEMS.register("glowby", () -> new GlowbyItem(new Item.Properties()));
    public static final RegistryObject<MagneticRingsItem> MAGNETIC_RINGS = ITEMS.register("magnetic_rings", () -> new MagneticRingsItem(new Item.Properties()));

    /**
     * The names repeat the block ids in ModBlocks one to one, so each item places the block with
     * the same id. A block left out of this list has no item form.
     */
    public static final RegistryObject<BlockItem> LEMON_ITEM = blockItem("lemon", ModBlocks.LEMON);
    public static final RegistryObject<BlockItem> LEMON_BOX_ITEM = blockItem("lemon_box", ModBlocks.LEMON_BOX);
    public static final RegistryObject<BlockItem> GRAPPLE_POINT_ITEM = blockItem("grapple_point", ModBlocks.GRAPPLE_POINT);
    public static final RegistryObject<BlockItem> SWING_POINT_ITEM = blockItem("swing_point", ModBlocks.SWING_POINT);
    public static final RegistryObject<BlockItem> PURPLE_PLATFORM_ITEM = blockItem("purple_platform", ModBlocks.PURPLE_PLATFORM);
    public static final RegistryObject<BlockItem> POPPY_GEL_ITEM = blockItem("poppy_gel", ModBlocks.POPPY_GEL);
    public static final RegistryObject<BlockItem> SCANNER_ITEM = blockItem("scanner", ModBlocks.SCANNER);
    public static final RegistryObject<BlockItem> POWER_SOURCE_ITEM = blockItem("power_source", ModBlocks.POWER_SOURCE);
    public static final RegistryObject<BlockItem> POWER_RECEIVER_ITEM = blockItem("power_receiver", ModBlocks.POWER_RECEIVER);
    public static final RegistryObject<BlockItem> GREEN_POWER_SOURCE_ITEM = blockItem("green_power_source", ModBlocks.GREEN_POWER_SOURCE);
    public static final RegistryObject<BlockItem> GREEN_POWER_RECEIVER_ITEM = blockItem("green_power_receiver", ModBlocks.GREEN_POWER_RECEIVER);
    public static final RegistryObject<BlockItem> YELLOW_POWER_SOURCE_ITEM = blockItem("yellow_power_source", ModBlocks.YELLOW_POWER_SOURCE);
    public static final RegistryObject<BlockItem> YELLOW_POWER_RECEIVER_ITEM = blockItem("yellow_power_receiver", ModBlocks.YELLOW_POWER_RECEIVER);
    public static final RegistryObject<BlockItem> MAGNETIC_ANCHOR_ITEM = blockItem("magnetic_anchor", ModBlocks.MAGNETIC_ANCHOR);
    public static final RegistryObject<BlockItem> ELECTRIC_POLE_ITEM = blockItem("electric_pole", ModBlocks.ELECTRIC_POLE);
    public static final RegistryObject<BlockItem> UV_SECRET_BLOCK_ITEM = blockItem("uv_secret_block", ModBlocks.UV_SECRET_BLOCK);

    /**
     * The false flag marks a right hand; only LEFT_HAND passes true. The colour is captured by the
     * supplier lambda, so the item is built with the right HandColor when the registry runs.
     */
    private static RegistryObject<HandItem> hand(HandColor color) {
        return ITEMS.register(color.m_7912_() + "_hand", () -> new HandItem(new Item.Properties(), color, false));
    }

    /**
     * block.get() runs inside the supplier, at item registration time, which is after the block
     * registry is filled. Calling it any earlier would fail because the block would not exist yet.
     */
    private static RegistryObject<BlockItem> blockItem(String name, RegistryObject<? extends Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
