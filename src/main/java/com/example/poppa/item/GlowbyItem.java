/*
 * A plain item subclass that adds nothing to the base item.
 */
package com.example.poppa.item;

import net.minecraft.world.item.Item;

public class GlowbyItem extends Item {
    public GlowbyItem(Item.Properties properties) {
        super(properties);
    }
}
