// Stand-in for Minecraft's KeyMapping, not the real class: press() queues a click for tests.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;
    private boolean isDown;
    public KeyMapping(String name, int key, String category) { this.name = name; }
    public String m_90860_() { return name; }
    public boolean m_90857_() { return isDown; }
    public void m_7249_(boolean down) { this.isDown = down; }
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
    public void press() { clickCount++; }
}
