// Stand-in for Minecraft's MutableComponent (getString gives the literal text or the key), not the real class.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    @Override public String m_6111_() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.translatable == translatable && c.text.equals(text); }
    @Override public int hashCode() { return text.hashCode() * 31 + (translatable ? 1 : 0); }
    @Override public String toString() { return translatable ? "translation{key='" + text + "'}" : "literal{" + text + "}"; }
}
