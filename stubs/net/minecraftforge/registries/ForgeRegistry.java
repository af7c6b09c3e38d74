// Stand-in for Forge's ForgeRegistry, not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final ResourceLocation defaultKey;
    private Consumer<ForgeRegistry<V>> vanilla;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    // vanilla fills the built-in entries on first use, so that class initialisation does not run in a cycle.
    public ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey, Consumer<ForgeRegistry<V>> vanilla) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.vanilla = vanilla;
    }

    private synchronized void fill() {
        if (vanilla == null) return;
        Consumer<ForgeRegistry<V>> v = vanilla;
        vanilla = null;
        v.accept(this);
    }

    @Override public ResourceLocation getRegistryName() { return name; }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        fill();
        if (value == null) throw new NullPointerException("Null value for " + key + " in " + name);
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice (" + key + ", " + byValue.get(value) + ") in " + name);
        byKey.put(key, value);
        byValue.put(value, key);
    }

    @Override public void register(String key, V value) { register(new ResourceLocation(key), value); }
    @Override public synchronized boolean containsKey(ResourceLocation key) { fill(); return byKey.containsKey(key); }
    @Override public synchronized boolean containsValue(V value) { fill(); return byValue.containsKey(value); }
    @Override public synchronized boolean isEmpty() { fill(); return byKey.isEmpty(); }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        fill();
        V v = byKey.get(key);
        return v != null || defaultKey == null ? v : byKey.get(defaultKey);
    }

    @Override public synchronized ResourceLocation getKey(V value) { fill(); ResourceLocation k = byValue.get(value); return k != null ? k : defaultKey; }
    @Override public synchronized Set<ResourceLocation> getKeys() { fill(); return Collections.unmodifiableSet(new LinkedHashSet<>(byKey.keySet())); }
    @Override public synchronized Collection<V> getValues() { fill(); return Collections.unmodifiableList(new ArrayList<>(byKey.values())); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public String toString() { return "ForgeRegistry[" + name + "]"; }
}
