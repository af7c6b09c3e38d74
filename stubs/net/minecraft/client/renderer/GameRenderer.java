// Stand-in for Minecraft's GameRenderer, not the real class: holds the main camera; shaders are null.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import org.jetbrains.annotations.Nullable;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    public Camera m_109153_() { return mainCamera; }
    @Nullable public static ShaderInstance m_172817_() { return null; }
}
