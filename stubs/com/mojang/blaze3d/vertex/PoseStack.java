// Stand-in for Mojang's rendering code (PoseStack), not the real class: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();
    public PoseStack() { poseStack.add(new Pose(new Matrix4f(), new Matrix3f())); }
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { poseStack.getLast().pose.translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { poseStack.getLast().pose.scale(x, y, z); }
    public void m_252781_(Quaternionf q) { Pose p = poseStack.getLast(); p.pose.rotate(q); p.normal.rotate(q); }
    public void m_85836_() { Pose p = poseStack.getLast(); poseStack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void m_85849_() { poseStack.removeLast(); }
    public Pose m_85850_() { return poseStack.getLast(); }
    public boolean m_85851_() { return poseStack.size() == 1; }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
