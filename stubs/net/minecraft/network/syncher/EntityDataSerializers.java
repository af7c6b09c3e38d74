// Stand-in for Minecraft's EntityDataSerializers, not the real class.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = s();
    public static final EntityDataSerializer<String> f_135030_ = s();
    public static final EntityDataSerializer<Boolean> f_135035_ = s();

    private static <T> EntityDataSerializer<T> s() { return new EntityDataSerializer<>() {}; }
}
