// Stand-in for Minecraft's ParticleTypes, not the real class.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame"), f_123748_ = new SimpleParticleType("happy_villager"), f_123796_ = new SimpleParticleType("cloud"), f_175821_ = new SimpleParticleType("snowflake"), f_175830_ = new SimpleParticleType("electric_spark");
}
