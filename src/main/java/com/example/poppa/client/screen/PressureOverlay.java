/*
 * Draws a small bar at the middle of the HUD while the local player's gray hand projectile is
 * hooked, filling it over 80 ticks. The mod-bus handler registers the overlay lambda above all
 * others. On each render, the lambda scans nearby hand entities for one that is gray, hooked, not
 * returning and owned by the player, then sizes the fill from its hooked tick count.
 */
package com.example.poppa.client.screen;

import com.example.poppa.HandProjectileEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client only, and on the mod bus, where the overlay registration event is posted.
 */
@Mod.EventBusSubscriber(modid = "poppa", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class PressureOverlay {

    private static final ResourceLocation TEX_BG = new ResourceLocation("poppa", "textures/gui/pressure_bg.png");
    private static final ResourceLocation TEX_FILL = new ResourceLocation("poppa", "textures/gui/pressure_fill.png");
    
    // 22x11 pixels
    private static final int IMG_WIDTH = 22;
    private static final int IMG_HEIGHT = 11;
    
    // Duration: 4 seconds = 80 ticks
    private static final float MAX_TICKS = 80.0f;

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered under the id pressure_arc.
        event.registerAboveAll("pressure_arc", HUD_PRESSURE);
    }

    public static final IGuiOverlay HUD_PRESSURE = (gui, guiGraphics, partialTick, width, height) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // With no player or level there is nothing to measure, so nothing is drawn.
        if (player == null || mc.f_91073_ == null) return;

        // Find our Gray Hand
        HandProjectileEntity grayHand = null;
        // The search box is the player's bounding box grown by 64 in every direction, so hands
        // farther away are not found.
        List<HandProjectileEntity> hands = mc.f_91073_.m_45976_(HandProjectileEntity.class, player.m_20191_().m_82400_(64));
        for (HandProjectileEntity h : hands) {
            if (h.getHandType() == HandProjectileEntity.HandType.GRAY && h.isHooked() && !h.isReturning) {
                // The owner can match by identity or by UUID, so a different object for the same
                // player still counts.
                if (h.m_19749_() == player || (h.m_19749_() != null && h.m_19749_().m_20148_().equals(player.m_20148_()))) {
                    grayHand = h;
                    // The first match wins.
                    break;
                }
            }
        }

        if (grayHand == null) return;

        int usedTicks = grayHand.getHookedTicks();
        // A count of zero, or one past 80, hides the bar entirely.
        if (usedTicks <= 0 || usedTicks > MAX_TICKS) return; // Only show if active and within 4 seconds

        // At 40 ticks the progress is 40/80, which is 0.5.
        float progress = Math.min(usedTicks / MAX_TICKS, 1.0f);

        // The bar is centred horizontally and its bottom sits 1 pixel above the middle: a height
        // of 240 gives y 108.
        int x = (width - IMG_WIDTH) / 2;
        int y = (height / 2) - IMG_HEIGHT - 1; // Just above center to be clearly visible

        // Render background box
        guiGraphics.m_280163_(TEX_BG, x, y, 0.0F, 0.0F, IMG_WIDTH, IMG_HEIGHT, IMG_WIDTH, IMG_HEIGHT);
        
        // Render fill based on progress
        int fillWidth = (int)(IMG_WIDTH * progress);
        // The width truncates toward zero, so 40 ticks gives 11 pixels, while 3 ticks gives 0.825,
        // which becomes 0, and the fill is skipped.
        if (fillWidth > 0) {
            // Only the left fillWidth columns are drawn, and the texture size stays 22, so the
            // fill is cropped rather than stretched.
            guiGraphics.m_280163_(TEX_FILL, x, y, 0.0F, 0.0F, fillWidth, IMG_HEIGHT, IMG_WIDTH, IMG_HEIGHT);
        }
    };
}
