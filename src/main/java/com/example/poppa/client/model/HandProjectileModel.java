/*
 * Supplies GeckoLib with one model and one animation shared by every hand projectile, and picks
 * the texture by hand type. Hand types therefore differ only in their texture.
 */
package com.example.poppa.client.model;

import com.example.poppa.HandProjectileEntity;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HandProjectileModel extends GeoModel<HandProjectileEntity> {

    private static final ResourceLocation MODEL = new ResourceLocation("poppa", "geo/hand_projectile.geo.json");
    private static final ResourceLocation ANIMATION = new ResourceLocation("poppa", "animations/hand_projectile.animation.json");

    @Override
    public ResourceLocation getModelResource(HandProjectileEntity animatable) {
        return MODEL;
    }

    // One texture per hand type: textures/entity/hand_red.png and so on.
    @Override
    public ResourceLocation getTextureResource(HandProjectileEntity animatable) {
        // Built on each call. Lowercasing with Locale.ROOT keeps the path independent of the
        // system locale; BLUE gives hand_blue.png.
        return new ResourceLocation("poppa", "textures/entity/hand_" + animatable.getHandType().name().toLowerCase(Locale.ROOT) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(HandProjectileEntity animatable) {
        return ANIMATION;
    }
}
