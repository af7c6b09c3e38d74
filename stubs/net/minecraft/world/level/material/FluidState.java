// Stand-in for Minecraft's FluidState, not the real class.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
    @Override public String toString() { return fluid.toString(); }
}
