// Stand-in for Minecraft's DoubleTag, not the real class.
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
    public static DoubleTag m_128500_(double v) { return new DoubleTag(v); }
    @Override public Number m_8103_() { return value; }
    @Override public byte m_7060_() { return 6; }
    @Override public String m_7916_() { return value + "d"; }
}
