/*
 * Client registrations made on the mod bus while loading. Four entity types get renderers, the
 * five pack key mappings are registered, and GrabPackTooltipData is tied to the row tooltip.
 * ClientForgeEvents reads the same mapping objects each tick, and pack items rely on this factory
 * for their contents tooltip.
 */
package com.example.poppa.client;

import com.example.poppa.ModEntities;
import com.example.poppa.client.renderer.HandProjectileRenderer;
import com.example.poppa.client.renderer.PhysicsCubeRenderer;
import com.example.poppa.inventory.GrabPackTooltipData;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "poppa", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.HAND_PROJECTILE.get(), HandProjectileRenderer::new);
        // The orange ball and the thrown lemon use the stock thrown-item renderer, which draws the
        // item each projectile reports, such as the lemon block's item.
        event.registerEntityRenderer(ModEntities.ORANGE_BALL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.THROWN_LEMON.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.PHYSICS_CUBE.get(), PhysicsCubeRenderer::new);
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // A mapping added to KeyBindings and read in ClientForgeEvents must also be registered
        // here.
        event.register(KeyBindings.FIRE_LEFT);
        event.register(KeyBindings.RELOAD);
        event.register(KeyBindings.SHOOT_ORANGE);
        event.register(KeyBindings.FLASHLIGHT);
        event.register(KeyBindings.UV_LIGHT);
    }

    @SubscribeEvent
    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {
        // Tooltip data of this class is turned into a ClientGrabPackTooltip through its
        // constructor.
        event.register(GrabPackTooltipData.class, ClientGrabPackTooltip::new);
    }
}
