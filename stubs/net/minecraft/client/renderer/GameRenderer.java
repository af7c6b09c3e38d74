// Stand-in for Minecraft's GameRenderer, not the real class: holds the camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera = new Camera();
    public Camera m_109153_() { return camera; }
    public static ShaderInstance m_172817_() { return null; }
}
