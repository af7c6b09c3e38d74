// Stand-in for Minecraft's EnumProperty, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private EnumProperty(Class<T> type) { super(List.of(type.getEnumConstants())); }
    /**
     * Ignores the name, which Minecraft's property keeps.
     */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) { return new EnumProperty<>(type); }
}
