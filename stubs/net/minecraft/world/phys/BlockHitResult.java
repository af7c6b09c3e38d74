// Stand-in for Minecraft's BlockHitResult, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction dir;
    private final BlockPos pos;
    private boolean miss;
    /**
     * The inside flag is ignored here, while Minecraft's BlockHitResult stores it.
     */
    public BlockHitResult(Vec3 loc, Direction dir, BlockPos pos, boolean inside) { super(loc); this.dir = dir; this.pos = pos; }
    public static BlockHitResult m_82426_(Vec3 loc, Direction dir, BlockPos pos) { BlockHitResult r = new BlockHitResult(loc, dir, pos, false); r.miss = true; return r; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return dir; }
    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
