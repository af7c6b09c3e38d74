/*
 * Gives the three element kinds a lowercase serialized name, for example FIRE becomes "fire", so
 * they can be used as block state property values.
 */
package com.example.poppa.block;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum ElementType implements StringRepresentable {
    ELECTRIC, FIRE, ICE;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
