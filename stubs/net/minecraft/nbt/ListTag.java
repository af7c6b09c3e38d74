// Stand-in for Minecraft's ListTag, not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int i) { return (CompoundTag) get(i); }
    @Override public ListTag m_6426_() { ListTag c = new ListTag(); for (Tag t : this) c.add(t.m_6426_()); return c; }
}
