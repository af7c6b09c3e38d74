/*
 * An item that carries a HandColor and whether it is a left hand, both fixed at construction and
 * only read back by the two getters.
 */
package com.example.poppa.item;

import com.example.poppa.HandColor;

import net.minecraft.world.item.Item;

public class HandItem extends Item {
    private final HandColor color;
    private final boolean leftHand;

    public HandItem(Item.Properties properties, HandColor color, boolean leftHand) {
        super(properties);
        this.color = color;
        this.leftHand = leftHand;
    }

    public HandColor getColor() { return color; }

    public boolean isLeftHand() { return leftHand; }
}
