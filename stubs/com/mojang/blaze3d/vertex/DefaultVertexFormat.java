// Stand-in for Mojang's rendering code (DefaultVertexFormat), not the real class.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat();
}
