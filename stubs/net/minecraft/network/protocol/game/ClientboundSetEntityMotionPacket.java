// Stand-in for Minecraft's ClientboundSetEntityMotionPacket, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    private final int id, xa, ya, za;

    public ClientboundSetEntityMotionPacket(Entity entity) { this(entity.m_19879_(), entity.m_20184_()); }
    public ClientboundSetEntityMotionPacket(int id, Vec3 v) {
        this.id = id;
        xa = (int) (Mth.m_14008_(v.f_82479_, -3.9, 3.9) * 8000.0);
        ya = (int) (Mth.m_14008_(v.f_82480_, -3.9, 3.9) * 8000.0);
        za = (int) (Mth.m_14008_(v.f_82481_, -3.9, 3.9) * 8000.0);
    }
    public int getXa() { return xa; }
    public int getYa() { return ya; }
    public int getZa() { return za; }
}
