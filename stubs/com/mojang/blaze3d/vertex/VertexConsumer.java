// Stand-in for Mojang's rendering code (VertexConsumer), not the real interface: calls are accepted and ignored.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    default VertexConsumer m_5483_(double x, double y, double z) { return this; }
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255)); }
    default VertexConsumer m_7421_(float u, float v) { return this; }
    default VertexConsumer m_5601_(float x, float y, float z) { return this; }
    default void m_5752_() {}
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { Vector4f v = matrix.transform(new Vector4f(x, y, z, 1)); return m_5483_(v.x(), v.y(), v.z()); }
}
