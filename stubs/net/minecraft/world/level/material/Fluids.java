// Stand-in for Minecraft's Fluids, not the real class.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(), f_76193_ = new Fluid();
}
