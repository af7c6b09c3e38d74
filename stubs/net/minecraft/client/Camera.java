// Stand-in for Minecraft's Camera, not the real class: tests set its pose.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 pos = new Vec3(0, 0, 0);
    private float xRot, yRot;
    public Vec3 m_90583_() { return pos; }
    public float m_90589_() { return xRot; }
    public float m_90590_() { return yRot; }
    public void setPosition(Vec3 pos) { this.pos = pos; }
    public void setRotation(float y, float x) { yRot = y; xRot = x; }
}
