package com.example.poppa;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

// Names match HandProjectileEntity.HandType; the scanner stores the colour in a block-state property.
public enum HandColor implements StringRepresentable {
    RED, BLUE, GREEN, PURPLE, ORANGE, OMNI, LIMON, YELLOW, GRAY;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
