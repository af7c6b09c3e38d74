// Stand-in for Minecraft's Holder (with Forge's Supplier patch), not the real class.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    T m_203334_();
    @Override default T get() { return m_203334_(); }

    record Direct<T>(T value) implements Holder<T> {
        @Override public T m_203334_() { return value; }
    }

    class Reference<T> implements Holder<T> {
        private final T value;
        public Reference(T value) { this.value = value; }
        @Override public T m_203334_() { return value; }
        @Override public String toString() { return "Reference{" + value + "}"; }
    }
}
