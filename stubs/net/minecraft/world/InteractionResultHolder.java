// Stand-in for Minecraft's InteractionResultHolder, not the real class.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> m_19096_(T t) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> m_19098_(T t) { return new InteractionResultHolder<>(); }
}
