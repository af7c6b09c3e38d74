// Stand-in for Minecraft's CameraType, not the real enum.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON;
    public boolean m_90612_() { return this == FIRST_PERSON; }
}
