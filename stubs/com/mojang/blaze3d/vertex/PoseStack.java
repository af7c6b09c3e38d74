// Stand-in for Mojang's rendering code (PoseStack), not the real class: JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { stack.getLast().translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { stack.getLast().scale(x, y, z); }
    public void m_252781_(Quaternionf q) { stack.getLast().rotate(q); }
    public void m_85836_() { stack.addLast(new Matrix4f(stack.getLast())); }
    public void m_85849_() { stack.removeLast(); }
    /**
     * Pose here holds only the position matrix; Minecraft's also keeps a normal matrix.
     */
    public Pose m_85850_() { return new Pose(stack.getLast()); }
    public record Pose(Matrix4f m_252922_) {}
}
