// Stand-in for Minecraft's Holder (with Forge's Supplier patch), not the real class.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    T m_203334_();
    default T get() { return m_203334_(); }
    record Reference<T>(T m_203334_) implements Holder<T> {}
}
