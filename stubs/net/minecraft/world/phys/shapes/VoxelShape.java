// Stand-in for Minecraft's VoxelShape (a list of boxes), not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return boxes.stream().reduce(AABB::m_82367_).get();
    }

    @Nullable public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        if (boxes.isEmpty()) return null;
        Vec3 d = to.m_82546_(from);
        if (d.m_82556_() < 1.0E-7) return null;
        Vec3 probe = from.m_82549_(d.m_82490_(0.001));
        Vec3 local = probe.m_82492_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (boxes.stream().anyMatch(b -> b.m_82390_(local))) return new BlockHitResult(probe, Direction.m_122366_(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_(), pos, true);
        return AABB.m_82342_(boxes, from, to, pos);
    }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
