// Stand-in for Minecraft's VoxelShape (a list of boxes), not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public record VoxelShape(List<AABB> m_83299_) {
    public boolean m_83281_() { return m_83299_.isEmpty(); }
    /**
     * An empty shape throws NoSuchElementException here, not Minecraft's
     * UnsupportedOperationException.
     */
    public AABB m_83215_() { return m_83299_.stream().reduce(AABB::m_82367_).get(); }
    public BlockHitResult m_83220_(Vec3 a, Vec3 b, BlockPos pos) {
        Vec3 d = b.m_82546_(a), p = a.m_82549_(d.m_82490_(0.001));
        if (d.m_82556_() < 1.0E-7) return null;
        if (m_83299_.stream().anyMatch(x -> x.m_82338_(pos).m_82390_(p))) return new BlockHitResult(p, Direction.m_122366_(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_(), pos, true);
        return AABB.m_82342_(m_83299_, a, b, pos);
    }
}
