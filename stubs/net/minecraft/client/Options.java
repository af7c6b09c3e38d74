// Stand-in for Minecraft's Options, not the real class.
package net.minecraft.client;

public class Options {
    public KeyMapping[] f_92059_ = {};
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    public CameraType m_92176_() { return CameraType.FIRST_PERSON; }
    public OptionInstance<Integer> m_231837_() { return fov; }
}
