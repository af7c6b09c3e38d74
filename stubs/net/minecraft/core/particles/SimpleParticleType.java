// Stand-in for Minecraft's SimpleParticleType, not the real class.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {}
