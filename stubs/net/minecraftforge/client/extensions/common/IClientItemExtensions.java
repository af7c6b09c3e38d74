// Stand-in for Forge's IClientItemExtensions, not the real class.
package net.minecraftforge.client.extensions.common;

import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    Map<Item, IClientItemExtensions> CACHE = new IdentityHashMap<>();
    /**
     * This returns null here, while Forge's default returns the item renderer's shared
     * block-entity-without-level renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
    default HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) { return null; }
    static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }
    static IClientItemExtensions of(Item item) {
        return CACHE.computeIfAbsent(item, i -> { IClientItemExtensions[] e = {new IClientItemExtensions() {}}; i.initializeClient(x -> e[0] = x); return e[0]; });
    }
}
