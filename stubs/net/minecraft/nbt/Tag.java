// Stand-in for Minecraft's Tag, not the real class.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
