/*
 * Gives GeckoLib fixed model, texture and animation paths in the poppa namespace. Every
 * GrabPackItem gets the same three resources, whatever its state.
 */
package com.example.poppa.client.model;

import com.example.poppa.GrabPackItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GrabPackModel extends GeoModel<GrabPackItem> {

    private static final ResourceLocation MODEL = new ResourceLocation("poppa", "geo/grabpack.geo.json");
    /**
     * A single texture for the pack. The Glowby face is drawn separately by GlowbyScreenLayer on
     * the screen bone.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("poppa", "textures/item/grabpack.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("poppa", "animations/grabpack.animation.json");

    @Override
    public ResourceLocation getModelResource(GrabPackItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(GrabPackItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GrabPackItem animatable) {
        return ANIMATION;
    }
}
