// Stand-in for Forge's RegistryObject, not the real class.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;
    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }
    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return registry.containsKey(id); }
    /**
     * An absent entry throws IllegalStateException here, while Forge throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public T get() { if (!isPresent()) throw new IllegalStateException("Registry Object not present: " + id); return (T) registry.getValue(id); }
}
