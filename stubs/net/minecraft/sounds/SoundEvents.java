// Stand-in for Minecraft's SoundEvents, not the real class.
package net.minecraft.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final List<SoundEvent> ALL = new ArrayList<>();
    public static final SoundEvent f_11668_ = reg("block.anvil.land");
    public static final SoundEvent f_11669_ = reg("block.anvil.place");
    public static final SoundEvent f_11797_ = reg("block.dispenser.fail");
    public static final SoundEvent f_11871_ = reg("entity.experience_orb.pickup");
    public static final SoundEvent f_11874_ = reg("item.firecharge.use");
    public static final SoundEvent f_11913_ = reg("entity.generic.explode");
    public static final SoundEvent f_11937_ = reg("block.fire.extinguish");
    public static final SoundEvent f_11983_ = reg("block.glass.break");
    public static final SoundEvent f_12013_ = reg("entity.item_frame.add_item");
    public static final SoundEvent f_12019_ = reg("entity.item.pickup");
    public static final SoundEvent f_12056_ = reg("block.iron_door.open");
    public static final SoundEvent f_12070_ = reg("entity.minecart.riding");
    public static final SoundEvent f_12090_ = reg("entity.lightning_bolt.thunder");
    public static final Holder.Reference<SoundEvent> f_12170_ = ref("block.note_block.bit");
    public static final SoundEvent f_12374_ = reg("block.redstone_torch.burnout");
    public static final SoundEvent f_12393_ = reg("block.slime_block.step");
    public static final Holder.Reference<SoundEvent> f_12490_ = ref("ui.button.click");
    public static final SoundEvent f_144205_ = reg("entity.player.hurt_freeze");
    public static final SoundEvent f_184215_ = reg("item.bundle.insert");
    public static final SoundEvent f_184216_ = reg("item.bundle.remove_one");

    private static SoundEvent reg(String id) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(id));
        ALL.add(e);
        return e;
    }
    private static Holder.Reference<SoundEvent> ref(String id) { return new Holder.Reference<>(reg(id)); }
}
