// Stand-in for Minecraft's KeyMapping, not the real class: press() queues a click.
package net.minecraft.client;

public class KeyMapping {
    private int clicks;
    public KeyMapping(String name, int key, String cat) {}
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    public void press() { clicks++; }
}
