// Stand-in for Mojang's rendering code (BufferBuilder), not the real class: it only counts vertices.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public int vertices;
    public boolean building;
    public VertexFormat.Mode mode;
    public VertexFormat format;
    public BufferBuilder(int capacity) {}
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.format = format; this.building = true; this.vertices = 0; }
    @Override public void m_5752_() { vertices++; }
}
