// Stand-in for Minecraft's Direction, not the real class.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i n;
    Direction(int x, int y, int z) { n = new Vec3i(x, y, z); }
    public Vec3i m_122436_() { return n; }
    public int m_122429_() { return n.m_123341_(); }
    public int m_122430_() { return n.m_123342_(); }
    public int m_122431_() { return n.m_123343_(); }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH; double max = Float.MIN_VALUE;
        for (Direction d : values()) { double dot = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_(); if (dot > max) { max = dot; best = d; } }
        return best;
    }
}
