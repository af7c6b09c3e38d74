// Stand-in for Mojang's rendering code (VertexFormat), not the real class.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
