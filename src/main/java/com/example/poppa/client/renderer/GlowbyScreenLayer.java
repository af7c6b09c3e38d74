/*
 * A GeckoLib render layer for the pack. When the current stack carries a Glowby, it picks a face
 * from the stack's tags and game time, then draws the model again with only the screen bone and
 * its ancestors visible. It uses the pack renderer's current stack and its recursive bone drawing.
 * It changes the hidden flag of every bone and puts each one back before returning, so the bones
 * look as they were to anything drawn later.
 */
package com.example.poppa.client.renderer;

import com.example.poppa.GrabPackItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

// Draws the Glowby's face on the `screen` bone, which the main pass keeps hidden.
public class GlowbyScreenLayer extends GeoRenderLayer<GrabPackItem> {

    /**
     * Kept as GrabPackRenderer for its current stack and its renderRecursively.
     */
    private final GrabPackRenderer packRenderer;

    public GlowbyScreenLayer(GrabPackRenderer renderer) {
        super(renderer);
        this.packRenderer = renderer;
    }

    // The face for the pack's tags at the given game time, in priority order.
    public static String faceFor(CompoundTag tag, long gameTime) {
        // Boot covers the 32 ticks after insertion: inserted at tick 1000, it shows through tick
        // 1031 and gives way at 1032.
        if (gameTime - tag.m_128454_("GlowbyInsertTime") < 32) return "boot";
        if (tag.m_128471_("LowHealth")) return "low_health";
        if (tag.m_128471_("DangerNear")) return "danger";
        long secretTime = tag.m_128454_("SecretMarkerTime");
        // The bound is inclusive and the time must be positive: a marker at tick 500 shows secret
        // through tick 540.
        if (secretTime > 0 && gameTime - secretTime <= 40) return "secret";
        // UV outranks the flashlight when both are active, and a running animation timer counts
        // the same as the light being on.
        if (tag.m_128451_("UfoAnimTimer") > 0 || tag.m_128471_("UVLightOn")) return "uv";
        if (tag.m_128451_("FlashAnimTimer") > 0 || tag.m_128471_("FlashlightOn")) return "flash";
        return "idle";
    }

    @Override
    public void render(PoseStack poseStack, GrabPackItem animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        ItemStack stack = packRenderer.getCurrentItemStack();
        Minecraft mc = Minecraft.m_91087_();
        // Without a tag or a client level there is nothing to draw.
        if (stack == null || !stack.m_41782_() || mc.f_91073_ == null) return;
        CompoundTag tag = stack.m_41783_();
        if (!tag.m_128471_("HasGlowby")) return;
        // A model without a screen bone gets no face.
        GeoBone screen = bakedModel.getBone("screen").orElse(null);
        if (screen == null) return;

        String face = faceFor(tag, mc.f_91073_.m_46467_());
        // One render type per face texture, for example textures/item/glowby/danger.png for the
        // danger face.
        RenderType faceType = RenderType.m_110458_(new ResourceLocation("poppa", "textures/item/glowby/" + face + ".png"));

        // Only the screen and the bones that lead to it stay visible for this pass; the previous
        // states are put back afterwards, parents before children.
        Set<GeoBone> path = new HashSet<>();
        // Collects the screen and each of its ancestors up to a top-level bone. These are the only
        // bones left unhidden.
        for (GeoBone b = screen; b != null; b = b.getParent()) path.add(b);
        Map<GeoBone, Boolean> previous = new LinkedHashMap<>();
        // Each bone's flag is recorded just before it is changed, in visit order. The
        // LinkedHashMap keeps that order, so restoring replays parents before children.
        for (GeoBone top : bakedModel.topLevelBones()) hideOthers(top, path, previous);

        // Bone by bone, not reRender: that runs GrabPackRenderer.actuallyRender, which hides the screen again.
        VertexConsumer faceBuffer = bufferSource.m_6299_(faceType);
        // Uses the pack's pose stack, light and overlay, so the face is drawn where the screen
        // bone sits.
        for (GeoBone top : bakedModel.topLevelBones()) packRenderer.renderRecursively(poseStack, animatable, top, faceType, bufferSource, faceBuffer,
                true, partialTick, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

        // Restores every recorded flag. Without this, the pack's other bones would stay hidden on
        // the next frame.
        previous.forEach(GeoBone::setHidden);
    }

    private static void hideOthers(GeoBone bone, Set<GeoBone> path, Map<GeoBone, Boolean> previous) {
        // Recorded before the change, so the stored value is the bone's original flag.
        previous.put(bone, bone.isHidden());
        bone.setHidden(!path.contains(bone));
        for (GeoBone child : bone.getChildBones()) hideOthers(child, path, previous);
    }
}
