// Stand-in for Minecraft's BlockGetter, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    // Walks the voxels the segment passes through (3D DDA) and returns the first block or fluid shape hit, else a miss at `to`.
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        BlockHitResult miss = BlockHitResult.m_82426_(to, Direction.m_122366_(-d.f_82479_, -d.f_82480_, -d.f_82481_), BlockPos.m_274446_(to));
        if (from.equals(to)) return miss;
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, dir = {d.f_82479_, d.f_82480_, d.f_82481_};
        int[] cell = {Mth.m_14107_(o[0]), Mth.m_14107_(o[1]), Mth.m_14107_(o[2])}, end = {Mth.m_14107_(to.f_82479_), Mth.m_14107_(to.f_82480_), Mth.m_14107_(to.f_82481_)};
        int[] step = new int[3]; double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = dir[i] > 0 ? 1 : dir[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dir[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : ((step[i] > 0 ? cell[i] + 1 - o[i] : o[i] - cell[i]) / Math.abs(dir[i]));
        }
        for (int n = 0; n < 100000; n++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockHitResult hit = clipAt(ctx, pos);
            if (hit != null) return hit;
            if (cell[0] == end[0] && cell[1] == end[1] && cell[2] == end[2]) break;
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[a] > 1.0) break;
            cell[a] += step[a]; tMax[a] += tDelta[a];
        }
        return miss;
    }

    private BlockHitResult clipAt(ClipContext ctx, BlockPos pos) {
        BlockState state = m_8055_(pos);
        BlockHitResult b = ctx.m_45694_(state, this, pos).m_83220_(ctx.m_45702_(), ctx.m_45693_(), pos);
        BlockHitResult f = ctx.m_45698_(state.m_60819_(), this, pos).m_83220_(ctx.m_45702_(), ctx.m_45693_(), pos);
        if (b == null) return f;
        if (f == null) return b;
        return ctx.m_45702_().m_82557_(b.m_82450_()) <= ctx.m_45702_().m_82557_(f.m_82450_()) ? b : f;
    }
}
