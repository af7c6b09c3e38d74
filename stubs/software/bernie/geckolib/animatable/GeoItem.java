// Stand-in for GeckoLib's GeoItem, not the real interface: ids come from a static counter, stored in the stack tag.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";
    AtomicLong NEXT_ID = new AtomicLong();
    static long getId(ItemStack stack) { CompoundTag tag = stack.m_41783_(); return tag == null ? 0 : tag.m_128454_(ID_NBT_KEY); }
    static long getOrAssignId(ItemStack stack, ServerLevel level) { CompoundTag tag = stack.m_41784_(); if (tag.m_128441_(ID_NBT_KEY)) return tag.m_128454_(ID_NBT_KEY); long id = NEXT_ID.incrementAndGet(); tag.m_128356_(ID_NBT_KEY, id); return id; }
}
