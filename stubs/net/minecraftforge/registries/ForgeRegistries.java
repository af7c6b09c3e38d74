// Stand-in for Forge's ForgeRegistries, not the real class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(null, r -> { for (SoundEvent s : SoundEvents.ALL) r.register(s.m_11660_(), s); });
    /**
     * Only these eight blocks are registered here, while Forge's block registry holds every
     * vanilla block.
     */
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("air", r -> {
        put(r, "air", Blocks.f_50016_); put(r, "stone", Blocks.f_50069_); put(r, "dirt", Blocks.f_50493_);
        put(r, "cobblestone", Blocks.f_50652_); put(r, "mossy_cobblestone", Blocks.f_50079_);
        put(r, "gold_block", Blocks.f_50074_); put(r, "water", Blocks.f_49990_); put(r, "light", Blocks.f_152480_);
    });
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("air", r -> put(r, "air", Items.f_41852_));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(null, r -> {});
    /**
     * Only player and zombie are registered here, while vanilla registers every entity type.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("pig", r -> { put(r, "player", EntityType.f_20532_); put(r, "zombie", EntityType.f_20501_); });

    private static <V> void put(ForgeRegistry<V> r, String path, V value) { r.register(new ResourceLocation("minecraft", path), value); }
}
