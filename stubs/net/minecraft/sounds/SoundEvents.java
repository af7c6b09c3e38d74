// Stand-in for Minecraft's SoundEvents, not the real class.
package net.minecraft.sounds;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * This list has no counterpart in Minecraft, where sounds go into the built-in registry
     * instead.
     */
    public static final List<SoundEvent> ALL = new ArrayList<>();
    public static final SoundEvent f_11668_ = reg("block.anvil.land"), f_11669_ = reg("block.anvil.place"), f_11797_ = reg("block.dispenser.fail"),
        f_11871_ = reg("entity.experience_orb.pickup"), f_11874_ = reg("item.firecharge.use"), f_11913_ = reg("entity.generic.explode"),
        f_11937_ = reg("block.fire.extinguish"), f_11983_ = reg("block.glass.break"), f_12013_ = reg("entity.item_frame.add_item"),
        f_12019_ = reg("entity.item.pickup"), f_12056_ = reg("block.iron_door.open"), f_12070_ = reg("entity.minecart.riding"),
        f_12090_ = reg("entity.lightning_bolt.thunder"), f_12374_ = reg("block.redstone_torch.burnout"), f_12393_ = reg("block.slime_block.step"),
        f_144205_ = reg("entity.player.hurt_freeze"), f_184215_ = reg("item.bundle.insert"), f_184216_ = reg("item.bundle.remove_one");
    public static final Holder.Reference<SoundEvent> f_12170_ = new Holder.Reference<>(reg("block.note_block.bit")), f_12490_ = new Holder.Reference<>(reg("ui.button.click"));

    private static SoundEvent reg(String id) { SoundEvent e = new SoundEvent(new ResourceLocation(id)); ALL.add(e); return e; }
}
