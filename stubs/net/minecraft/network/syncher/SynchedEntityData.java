// Stand-in for Minecraft's SynchedEntityData, not the real class.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int next;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
    public SynchedEntityData(Entity entity) {}
    /**
     * Ids come from one global counter and ignore the owner, unlike Minecraft's per-class
     * numbering.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(next++); }
    public <T> void m_135372_(EntityDataAccessor<T> k, T v) { values.put(k, v); }
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> k) { return (T) values.get(k); }
    public <T> void m_135381_(EntityDataAccessor<T> k, T v) { values.put(k, v); }
}
