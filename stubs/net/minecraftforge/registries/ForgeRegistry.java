// Stand-in for Forge's ForgeRegistry, not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation defaultKey;
    private Consumer<ForgeRegistry<V>> vanilla; // fills the built-in entries on first use, so that class initialisation does not run in a cycle
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(String defaultKey, Consumer<ForgeRegistry<V>> vanilla) { this.defaultKey = defaultKey == null ? null : new ResourceLocation("minecraft", defaultKey); this.vanilla = vanilla; }
    private Map<ResourceLocation, V> map() { Consumer<ForgeRegistry<V>> v = vanilla; vanilla = null; if (v != null) v.accept(this); return byKey; }
    /**
     * Registering a key a second time overwrites it here, while Forge's registry rejects a name
     * that is registered twice.
     */
    public void register(ResourceLocation key, V value) { map().put(key, value); byValue.put(value, key); }
    public boolean containsKey(ResourceLocation key) { return map().containsKey(key); }
    public V getValue(ResourceLocation key) { V v = map().get(key); return v != null ? v : byKey.get(defaultKey); }
    public ResourceLocation getKey(V value) { map(); return byValue.getOrDefault(value, defaultKey); }
    public Collection<V> getValues() { return map().values(); }
}
