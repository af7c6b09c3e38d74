// Stand-in for Minecraft's Fluid, not the real class.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    public Fluid(String name) { this.name = name; defaultState = new FluidState(this); }
    public FluidState m_76145_() { return defaultState; }
    @Override public String toString() { return "minecraft:" + name; }
}
