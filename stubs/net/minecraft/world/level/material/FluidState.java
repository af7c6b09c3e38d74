// Stand-in for Minecraft's FluidState, not the real class.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid) {
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
}
