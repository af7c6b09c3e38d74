// Stand-in for Minecraft's NumericTag, not the real class.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number m_8103_();
    default long m_7046_() { return m_8103_().longValue(); }
    default int m_7047_() { return m_8103_().intValue(); }
    default byte m_7063_() { return m_8103_().byteValue(); }
    default double m_7061_() { return m_8103_().doubleValue(); }
    default float m_7057_() { return m_8103_().floatValue(); }
    @Override default Tag m_6426_() { return this; }
}
