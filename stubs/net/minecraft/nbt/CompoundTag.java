// Stand-in for Minecraft's CompoundTag (numbers and strings stored as plain Java values), not the real class.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> m = new HashMap<>();
    public boolean m_128456_() { return m.isEmpty(); }
    public void m_128365_(String k, Tag t) { m.put(k, t); }
    public void m_128473_(String k) { m.remove(k); }
    public boolean m_128441_(String k) { return m.containsKey(k); }
    public void m_128405_(String k, int v) { m.put(k, v); }
    public void m_128356_(String k, long v) { m.put(k, v); }
    public void m_128359_(String k, String v) { m.put(k, v); }
    public void m_128379_(String k, boolean v) { m.put(k, v ? 1 : 0); }
    private Number n(String k) { return m.get(k) instanceof Number n ? n : 0; }
    public int m_128451_(String k) { return n(k).intValue(); }
    public long m_128454_(String k) { return n(k).longValue(); }
    public boolean m_128471_(String k) { return n(k).intValue() != 0; }
    public String m_128461_(String k) { return m.get(k) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String k) { return m.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The type argument is ignored, so any stored list comes back; Minecraft returns an empty list
     * when the stored list's element type differs.
     */
    public ListTag m_128437_(String k, int type) { return m.get(k) instanceof ListTag l ? l : new ListTag(); }
    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); m.forEach((k, v) -> c.m.put(k, v instanceof Tag t ? t.m_6426_() : v)); return c; }
    @Override public String toString() { return m.toString(); }
}
