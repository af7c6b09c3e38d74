// Stand-in for Minecraft's StateHolder, not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { f_61112_ = owner; this.values = values; }
    public <T extends Comparable<T>> boolean m_61138_(Property<T> p) { return values.containsKey(p); }
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T m_61143_(Property<T> p) { return (T) values.get(p); }
    /**
     * A property or value outside this block's states gives null here; Minecraft throws.
     */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V v) { Map<Property<?>, Comparable<?>> key = new HashMap<>(values); key.put(p, v); return table.get(key); }
}
