// Stand-in for Minecraft's CompoundTag, not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}
    @Override public byte m_7060_() { return 10; }
    public boolean m_128456_() { return tags.isEmpty(); }
    @Nullable public Tag m_128365_(String k, Tag t) { return tags.put(k, t); }
    public void m_128473_(String k) { tags.remove(k); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public byte m_128435_(String k) { Tag t = tags.get(k); return t == null ? 0 : t.m_7060_(); }
    public boolean m_128425_(String k, int type) { int id = m_128435_(k); return id == type || (type == 99 && id >= 1 && id <= 6); }

    public void m_128344_(String k, byte v) { tags.put(k, ByteTag.m_128266_(v)); }
    public void m_128405_(String k, int v) { tags.put(k, IntTag.m_128679_(v)); }
    public void m_128356_(String k, long v) { tags.put(k, LongTag.m_128882_(v)); }
    public void m_128350_(String k, float v) { tags.put(k, FloatTag.m_128566_(v)); }
    public void m_128347_(String k, double v) { tags.put(k, DoubleTag.m_128500_(v)); }
    public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); }
    public void m_128379_(String k, boolean v) { m_128344_(k, (byte) (v ? 1 : 0)); }

    private NumericTag num(String k) { return tags.get(k) instanceof NumericTag n ? n : ByteTag.m_128266_((byte) 0); }
    public byte m_128445_(String k) { return num(k).m_7063_(); }
    public int m_128451_(String k) { return num(k).m_7047_(); }
    public long m_128454_(String k) { return num(k).m_7046_(); }
    public float m_128457_(String k) { return num(k).m_7057_(); }
    public double m_128459_(String k) { return num(k).m_7061_(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) {
        if (tags.get(k) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }

    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Override public String m_7916_() { return toString(); }
    @Override public boolean equals(Object o) { return o == this || o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof NumericTag ? v.m_7916_() : v));
        return b.append('}').toString();
    }
}
