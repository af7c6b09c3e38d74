// Stand-in for Minecraft's ItemEntity, not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Starts at rest, unlike Minecraft's, which gives the item a small random throw.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(EntityType.f_20461_, level); m_6034_(x, y, z); item = stack; }
}
