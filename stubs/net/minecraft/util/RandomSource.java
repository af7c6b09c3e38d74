// Stand-in for Minecraft's RandomSource, not the real class.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Simple(new Random()); }
    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    double m_188583_();

    record Simple(Random r) implements RandomSource {
        @Override public int m_188503_(int bound) { return r.nextInt(bound); }
        @Override public float m_188501_() { return r.nextFloat(); }
        @Override public double m_188500_() { return r.nextDouble(); }
        @Override public double m_188583_() { return r.nextGaussian(); }
    }
}
