// Stand-in for Minecraft's ByteTag, not the real class.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
    @Override public Number m_8103_() { return value; }
    @Override public byte m_7060_() { return 1; }
    @Override public String m_7916_() { return value + "b"; }
}
