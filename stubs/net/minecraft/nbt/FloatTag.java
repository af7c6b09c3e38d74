// Stand-in for Minecraft's FloatTag, not the real class.
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }
    @Override public Number m_8103_() { return value; }
    @Override public byte m_7060_() { return 5; }
    @Override public String m_7916_() { return value + "f"; }
}
