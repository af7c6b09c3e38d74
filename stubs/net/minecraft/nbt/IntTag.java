// Stand-in for Minecraft's IntTag, not the real class.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public static IntTag m_128679_(int v) { return new IntTag(v); }
    @Override public Number m_8103_() { return value; }
    @Override public byte m_7060_() { return 3; }
    @Override public String m_7916_() { return value + ""; }
}
