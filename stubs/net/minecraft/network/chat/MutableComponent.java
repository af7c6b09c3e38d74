// Stand-in for Minecraft's MutableComponent (getString gives the literal text or the key), not the real class.
package net.minecraft.network.chat;

public record MutableComponent(String m_6111_) implements Component {}
