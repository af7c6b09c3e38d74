// Stand-in for Minecraft's Options, not the real class.
package net.minecraft.client;

public class Options {
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    public CameraType m_92176_() { return cameraType; }
    public void m_92157_(CameraType type) { this.cameraType = type; }
    public OptionInstance<Integer> m_231837_() { return fov; }
}
