// Stand-in for Forge's IClientItemExtensions, not the real class.
package net.minecraftforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
    default HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) { return null; }

    static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }

    static IClientItemExtensions of(Item item) {
        synchronized (Cache.BY_ITEM) {
            IClientItemExtensions ext = Cache.BY_ITEM.get(item);
            if (ext == null) {
                IClientItemExtensions[] given = {null};
                item.initializeClient(e -> given[0] = e);
                ext = given[0] == null ? DEFAULT : given[0];
                Cache.BY_ITEM.put(item, ext);
            }
            return ext;
        }
    }

    final class Cache {
        private static final Map<Item, IClientItemExtensions> BY_ITEM = new IdentityHashMap<>();
    }
}
