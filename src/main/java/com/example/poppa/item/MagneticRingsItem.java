/*
 * A plain item subclass that adds nothing to the base item.
 */
package com.example.poppa.item;

import net.minecraft.world.item.Item;

public class MagneticRingsItem extends Item {
    public MagneticRingsItem(Item.Properties properties) {
        super(properties);
    }
}
