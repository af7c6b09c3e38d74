// Stand-in for Minecraft's OptionInstance, not the real class: holds one value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;
    public OptionInstance(T initialValue) { this.value = initialValue; }
    public T m_231551_() { return value; }
    public void m_231514_(T value) { this.value = value; }
}
