// Stand-in for Minecraft's Direction, not the real class.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i normal;
    Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

    public Vec3i m_122436_() { return normal; }
    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH; float max = Float.MIN_VALUE;
        for (Direction d : values()) {
            float dot = (float) x * d.m_122429_() + (float) y * d.m_122430_() + (float) z * d.m_122431_();
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }
}
