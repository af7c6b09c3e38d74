// Stand-in for Mojang's rendering code (BufferBuilder), not the real class: vertices are ignored.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode m, VertexFormat f) {}
}
