// Stand-in for Minecraft's StateHolder, not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

// Every combination of values exists once (built by StateDefinition); setValue returns the shared instance.
public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.f_61112_ = owner; this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }
    void setTable(Map<Map<Property<?>, Comparable<?>>, S> table) { this.table = table; }

    public Collection<Property<?>> m_61147_() { return values.keySet(); }
    public Map<Property<?>, Comparable<?>> m_61148_() { return values; }
    public <T extends Comparable<T>> boolean m_61138_(Property<T> p) { return values.containsKey(p); }
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + f_61112_);
        return p.m_61709_().cast(v);
    }
    public <T extends Comparable<T>> Optional<T> m_61145_(Property<T> p) { return m_61138_(p) ? Optional.of(m_61143_(p)) : Optional.empty(); }
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + f_61112_);
        if (!p.m_6908_().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + f_61112_ + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values); key.put(p, v);
        return table.get(key);
    }
    public <T extends Comparable<T>> S m_61122_(Property<T> p) {
        Iterator<T> it = p.m_6908_().iterator(); T cur = m_61143_(p);
        while (it.hasNext()) if (it.next().equals(cur)) return m_61124_(p, it.hasNext() ? it.next() : p.m_6908_().iterator().next());
        return m_61124_(p, cur);
    }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(f_61112_));
        if (!values.isEmpty()) { sb.append('['); values.forEach((k, v) -> sb.append(k.m_61708_()).append('=').append(v).append(',')); sb.setCharAt(sb.length() - 1, ']'); }
        return sb.toString();
    }
}
