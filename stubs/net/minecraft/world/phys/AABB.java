// Stand-in for Minecraft's AABB, not the real class.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.*;

public class AABB {
    private static final double E = 1.0E-7;
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }
    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }
    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82338_(BlockPos p) { return m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()); }
    public AABB m_82400_(double d) { return new AABB(f_82288_ - d, f_82289_ - d, f_82290_ - d, f_82291_ + d, f_82292_ + d, f_82293_ + d); }
    public AABB m_82367_(AABB o) { return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_), Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_)); }
    public boolean m_82381_(AABB o) { return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_; }
    public boolean m_82390_(Vec3 v) { return v.f_82479_ >= f_82288_ && v.f_82479_ < f_82291_ && v.f_82480_ >= f_82289_ && v.f_82480_ < f_82292_ && v.f_82481_ >= f_82290_ && v.f_82481_ < f_82293_; }
    public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) { double[] h = slab(a, b); return h == null ? Optional.empty() : Optional.of(a.m_165921_(b, h[0])); }

    private double[] slab(Vec3 a, Vec3 b) {
        double[] o = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - o[0], b.f_82480_ - o[1], b.f_82481_ - o[2]}, lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_};
        double tMin = Double.NEGATIVE_INFINITY, tMax = Double.POSITIVE_INFINITY; int face = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) <= E) { if (o[i] <= lo[i] - E || o[i] >= hi[i] + E) return null; continue; }
            double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
            if (Math.min(t1, t2) > tMin) { tMin = Math.min(t1, t2); face = (4 + 2 * i) % 6 + (d[i] > 0 ? 0 : 1); }
            tMax = Math.min(tMax, Math.max(t1, t2));
        }
        return face < 0 || tMin > tMax + E || tMin <= 0 || tMin >= 1 ? null : new double[] {tMin, face};
    }
    public static BlockHitResult m_82342_(Iterable<AABB> boxes, Vec3 a, Vec3 b, BlockPos pos) {
        double[] best = null;
        for (AABB x : boxes) { double[] h = x.m_82338_(pos).slab(a, b); if (h != null && (best == null || h[0] < best[0])) best = h; }
        return best == null ? null : new BlockHitResult(a.m_165921_(b, best[0]), Direction.values()[(int) best[1]], pos, false);
    }
}
