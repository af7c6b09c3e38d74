// Stand-in for Minecraft's LongTag, not the real class.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
    public static LongTag m_128882_(long v) { return new LongTag(v); }
    @Override public Number m_8103_() { return value; }
    @Override public byte m_7060_() { return 4; }
    @Override public String m_7916_() { return value + "L"; }
}
