// Stand-in for GeckoLib's GeoItem, not the real interface: ids from a counter.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";
    AtomicLong NEXT_ID = new AtomicLong();
    static long getId(ItemStack stack) { CompoundTag t = stack.m_41783_(); return t == null ? 0 : t.m_128454_(ID_NBT_KEY); }
    /**
     * The level is ignored here, while GeckoLib draws ids from a counter kept in the world's saved
     * data.
     */
    static long getOrAssignId(ItemStack stack, ServerLevel level) { CompoundTag t = stack.m_41784_(); if (!t.m_128441_(ID_NBT_KEY)) t.m_128356_(ID_NBT_KEY, NEXT_ID.incrementAndGet()); return t.m_128454_(ID_NBT_KEY); }
}
