// Stand-in for Minecraft's ClipContext, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.*;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }

    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity; }
    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    public Entity entity() { return entity; }
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { return block == Block.OUTLINE || block == Block.VISUAL ? state.m_60808_(level, pos) : state.m_60812_(level, pos); }
    public VoxelShape m_45698_(FluidState state, BlockGetter level, BlockPos pos) {
        boolean hit = !state.m_76178_() && (fluid == Fluid.ANY || fluid == Fluid.WATER || fluid == Fluid.SOURCE_ONLY);
        return hit ? Shapes.m_83144_() : Shapes.m_83040_();
    }
}
