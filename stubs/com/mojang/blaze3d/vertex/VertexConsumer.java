// Stand-in for Mojang's rendering code (VertexConsumer), not the real interface: calls are ignored.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    /**
     * Data is dropped here; Minecraft's buffer-backed consumers store each vertex instead.
     */
    default VertexConsumer m_5483_(double x, double y, double z) { return this; }
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { Vector4f v = m.transform(new Vector4f(x, y, z, 1)); return m_5483_(v.x, v.y, v.z); }
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    default VertexConsumer m_7421_(float u, float v) { return this; }
    default VertexConsumer m_86008_(int overlay) { return this; }
    default VertexConsumer m_85969_(int light) { return this; }
    default VertexConsumer m_5601_(float x, float y, float z) { return this; }
    default void m_5752_() {}
}
