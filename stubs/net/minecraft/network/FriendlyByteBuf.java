// Stand-in for Minecraft's FriendlyByteBuf (a queue of the written values, no netty), not the real class.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<Boolean> q = new ArrayDeque<>();
    public void writeBoolean(boolean b) { q.add(b); }
    public boolean readBoolean() { return q.remove(); }
}
