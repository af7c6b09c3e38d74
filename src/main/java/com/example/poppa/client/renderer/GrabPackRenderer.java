/*
 * Renders the grab pack item with GeckoLib. It picks a texture from the stack's charge type and a
 * view per display context: a flat textured quad in GUI and item frames, a fixed offset pose in
 * third person and a swaying pose in first person. Before the model is drawn, actuallyRender reads
 * the stack's tag to show or hide bones for the fitted hands, the flashlight, the rings and
 * Glowby, and publishes the two launcher muzzle positions into ClientData. As the model is walked
 * bone by bone, renderRecursively then suppresses the two lemon bones when their conditions fail.
 * The sway angles live in instance fields and carry from one frame to the next.
 */
package com.example.poppa.client.renderer;

import com.example.poppa.GrabPackItem;
import com.example.poppa.HandColor;
import com.example.poppa.HandProjectileEntity;
import com.example.poppa.client.ClientData;
import com.example.poppa.client.model.GrabPackModel;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * One instance keeps the sway state across frames, so the smoothing in applyMovementSway relies on
 * the same renderer being reused every frame.
 */
public class GrabPackRenderer extends GeoItemRenderer<GrabPackItem> {

    /**
     * Used only by render2DIcon for the flat GUI and item-frame view.
     */
    private static final ResourceLocation ICON_TEXTURE = new ResourceLocation("poppa", "textures/item/grabpack_icon.png");

    /**
     * Smoothed sway angles: each first-person frame blends them toward a target derived from
     * movement input, and they are zeroed outside first person.
     */
    private float currentPitch = 0.0f;
    private float currentRoll = 0.0f;

    private ItemDisplayContext currentContext = ItemDisplayContext.NONE;

    /**
     * Binds GrabPackModel as the geometry and registers GlowbyScreenLayer as an extra layer of
     * this renderer.
     */
    public GrabPackRenderer() {
        super(new GrabPackModel());
        this.addRenderLayer(new GlowbyScreenLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(GrabPackItem animatable) {
        ItemStack stack = this.getCurrentItemStack();
        if (stack != null && stack.m_41782_()) {
            // ELECTRIC, FIRE and ICE each select their own texture. Any other value, or no current
            // stack, falls back to the model's default texture.
            String type = stack.m_41783_().m_128461_("YellowChargeType");
            if ("ELECTRIC".equals(type)) return new ResourceLocation("poppa", "textures/item/grabpack_electro.png");
            if ("FIRE".equals(type)) return new ResourceLocation("poppa", "textures/item/grabpack_fire.png");
            if ("ICE".equals(type)) return new ResourceLocation("poppa", "textures/item/grabpack_ice.png");
        }
        return super.getTextureLocation(animatable);
    }

    /**
     * Each branch returns after drawing, so one path runs per call. GUI and FIXED never reach the
     * 3D model, so the bone updates in actuallyRender are skipped for them.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Inventory and item frames show a flat icon instead of the 3D model
        if (transformType == ItemDisplayContext.GUI || transformType == ItemDisplayContext.FIXED) {
            this.render2DIcon(poseStack);
            return;
        }

        if (transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            // Third-person hands turn the model by -25, 25 and -2 about three axes, then shift it
            // by (-0.59, -0.35, 0.65), with the offset given after the turns.
            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-25.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(25.0F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(-2.0F));
            poseStack.m_85837_(-0.59, -0.35, 0.65);
            super.m_108829_(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
            poseStack.m_85849_();
            return;
        }

        // The tag is fetched before branching so that the final branch's lambda can read
        // HasGlowby.
        CompoundTag tag = stack.m_41784_();
        if (transformType == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || transformType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.m_85836_();
            // The partial tick is read from the client, because this entry point receives none.
            float partialTick = Minecraft.m_91087_().m_91296_();
            this.applyMovementSway(poseStack, partialTick);
            super.m_108829_(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
            poseStack.m_85849_();
            return;
        }

        // Ground, head and the other remaining contexts only sync the Glowby bone with HasGlowby
        // before the default render.
        this.getGeoModel().getBone("Glowby").ifPresent(bone -> bone.setHidden(!tag.m_128471_("HasGlowby")));
        super.m_108829_(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
    }

    @Override
    public void actuallyRender(PoseStack poseStack, GrabPackItem animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Without a current stack there is no tag to read, so the model draws with whatever bone
        // visibility the last frame left.
        ItemStack currentStack = this.getCurrentItemStack();
        if (currentStack == null) {
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            return;
        }

        poseStack.m_85836_();

        CompoundTag tag = currentStack.m_41784_();
        // The presence of the key, not its value, marks a fitted hand in each slot.
        boolean hasLeftHand = tag.m_128441_("LeftHandSlot");
        boolean hasRightHand = tag.m_128441_("RightHandSlot");
        boolean isBlueShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.BLUE);
        boolean isRedShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.RED);
        boolean isPurpleShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.PURPLE);
        boolean isGreenShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.GREEN);
        boolean isOmniShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.OMNI);
        boolean isYellowShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.YELLOW);
        boolean isGrayShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.GRAY);
        boolean isOrangeShot = animatable.getHandStatus(currentStack, HandProjectileEntity.HandType.ORANGE);
        // BLUE is left out because the blue hand belongs to the left side (bone6), so only shots
        // of the other colors empty the right side.
        boolean isRightHandBusy = isRedShot || isPurpleShot || isGreenShot || isOmniShot || isYellowShot || isGrayShot || isOrangeShot;
        // The flashlight bones show while FlashlightOn is set and no Glowby is fitted, or while
        // FlashHideTimer is above zero. For example, FlashlightOn with HasGlowby and a timer of 3
        // still shows them, while the same state with a timer of 0 hides them.
        boolean isMechFlashOn = tag.m_128471_("FlashlightOn") && !tag.m_128471_("HasGlowby");
        int hideTimer = tag.m_128451_("FlashHideTimer");
        boolean shouldShowFlashlight = isMechFlashOn || hideTimer > 0;
        boolean hasRings = tag.m_128471_("HasRings");

        model.getBone("bone42").ifPresent(b -> b.setHidden(!shouldShowFlashlight));
        model.getBone("bone44").ifPresent(b -> b.setHidden(!shouldShowFlashlight));
        model.getBone("right_magnetic_rings").ifPresent(b -> b.setHidden(!hasRings));
        model.getBone("left_magnetic_rings").ifPresent(b -> b.setHidden(!hasRings));
        model.getBone("Glowby").ifPresent(b -> b.setHidden(!tag.m_128471_("HasGlowby")));
        // Every right-hand variant is hidden first and at most one is revealed below. Hidden flags
        // stay on the model between frames, so without this reset a previously selected color
        // would remain visible.
        model.getBone("screen").ifPresent(b -> b.setHidden(true));
        model.getBone("bone13").ifPresent(b -> b.setHidden(true));
        // The left hand shows only when LeftHandSlot exists and the blue hand is not out as a
        // shot.
        model.getBone("bone6").ifPresent(bone -> bone.setHidden(!hasLeftHand || isBlueShot));
        model.getBone("green").ifPresent(b -> b.setHidden(true));
        model.getBone("green_electr").ifPresent(b -> b.setHidden(true));
        model.getBone("purple").ifPresent(b -> b.setHidden(true));
        model.getBone("orange").ifPresent(b -> b.setHidden(true));
        model.getBone("Omni_Hand").ifPresent(b -> b.setHidden(true));
        model.getBone("limon_hand").ifPresent(b -> b.setHidden(true));
        model.getBone("yellow").ifPresent(b -> b.setHidden(true));
        model.getBone("pressure").ifPresent(b -> b.setHidden(true));

        // Only the hand matching the selected color is shown on the right side
        if (hasRightHand && !isRightHandBusy) {
            // GREEN also shows its electric overlay when HasGreenCharge is set. A color with no
            // case here leaves the right side empty.
            HandColor color = animatable.getCurrentColor(currentStack);
            if (color == HandColor.RED) model.getBone("bone13").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.GREEN) {
                model.getBone("green").ifPresent(b -> b.setHidden(false));
                if (tag.m_128471_("HasGreenCharge")) model.getBone("green_electr").ifPresent(b -> b.setHidden(false));
            }
            else if (color == HandColor.PURPLE) model.getBone("purple").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.ORANGE) model.getBone("orange").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.OMNI) model.getBone("Omni_Hand").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.LIMON) model.getBone("limon_hand").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.YELLOW) model.getBone("yellow").ifPresent(b -> b.setHidden(false));
            else if (color == HandColor.GRAY) model.getBone("pressure").ifPresent(b -> b.setHidden(false));
        }

        GeoBone bone7 = model.getBone("bone7").orElse(null);
        GeoBone bone32 = model.getBone("bone32").orElse(null);

        // The camera position is the base onto which calculateBoneWorldPos adds each bone's
        // transformed origin.
        Vec3 cameraPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();

        // bone32 is the blue launcher (a BLUE shot sets Recoil_Bone32), bone7 the red one.
        if (bone32 != null) {
            // Computed with the pose as it stands here, before the model is drawn, and stored in
            // static fields so other client code can read the latest muzzle position.
            ClientData.blueMuzzlePos = this.calculateBoneWorldPos(bone32, poseStack, cameraPos);
        }
        if (bone7 != null) {
            ClientData.redMuzzlePos = this.calculateBoneWorldPos(bone7, poseStack, cameraPos);
        }

        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /**
     * Runs for each bone as the model is walked. Only lemon_bone and lemon_bone2 get special
     * handling; every other bone renders normally.
     */
    @Override
    public void renderRecursively(PoseStack poseStack, GrabPackItem animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        ItemStack stack = this.getCurrentItemStack();
        if (stack == null) {
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            return;
        }

        CompoundTag tag = stack.m_41784_();
        boolean hasLemon = tag.m_128471_("HasLemon");
        String source = tag.m_128461_("LemonSource");

        if (bone.getName().equals("lemon_bone")) {
            boolean shouldShow = false;
            // The blue-side lemon shows when HasLemon is set, LemonSource is BLUE or empty, and
            // the blue hand is not shot out.
            if (hasLemon && (source.equals("BLUE") || source.isEmpty())) {
                boolean isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.BLUE);
                if (!isShot) shouldShow = true;
            }
            if (!shouldShow) {
                hideBone(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                return;
            }
        }

        if (bone.getName().equals("lemon_bone2")) {
            boolean shouldShow = false;
            // The right-side lemon follows whichever of the six listed colors holds it and hides
            // while that hand is shot. ORANGE and LIMON sources are not listed, so with those it
            // stays hidden.
            if (hasLemon && (source.equals("RED") || source.equals("PURPLE") || source.equals("GREEN") || source.equals("YELLOW") || source.equals("GRAY") || source.equals("OMNI"))) {
                boolean isShot = false;
                if (source.equals("RED")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.RED);
                else if (source.equals("PURPLE")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.PURPLE);
                else if (source.equals("GREEN")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.GREEN);
                else if (source.equals("YELLOW")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.YELLOW);
                else if (source.equals("GRAY")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.GRAY);
                else if (source.equals("OMNI")) isShot = animatable.getHandStatus(stack, HandProjectileEntity.HandType.OMNI);

                if (!isShot) shouldShow = true;
            }
            if (!shouldShow) {
                hideBone(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                return;
            }
        }

        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    // Renders the bone scaled to zero so it and its children become invisible
    private void hideBone(PoseStack poseStack, GrabPackItem animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85841_(0.0f, 0.0f, 0.0f);
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    private void applyMovementSway(PoseStack poseStack, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        // With no player, or while the game is paused, the sway angles are left as they were
        // rather than reset.
        if (mc.f_91074_ == null || mc.m_91104_()) return;

        // Outside first person the sway is cleared, so it restarts from zero on return instead of
        // jumping.
        if (!mc.f_91066_.m_92176_().m_90612_()) {
            currentPitch = 0.0f;
            currentRoll = 0.0f;
            return;
        }

        float inputForward = mc.f_91074_.f_20902_;
        float inputStrafe = mc.f_91074_.f_20900_;

        float maxSwayAngle = 2.5f;
        float smoothSpeed = 0.15f;

        // Targets scale movement input by 2.5: full forward input 1.0 gives a pitch target of
        // -2.5, and full strafe 1.0 gives a roll target of 2.5. The stored angles are blended
        // toward these with the 0.15 factor on each call, so the tilt eases in rather than
        // snapping.
        float targetPitch = -inputForward * maxSwayAngle;
        float targetRoll = inputStrafe * maxSwayAngle;

        currentPitch = Mth.m_14179_(smoothSpeed, currentPitch, targetPitch);
        currentRoll = Mth.m_14179_(smoothSpeed, currentRoll, targetRoll);

        // Both angles are applied to the pose before the model renders, tilting the whole
        // first-person model.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(currentPitch));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(currentRoll));
    }

    private Vec3 calculateBoneWorldPos(GeoBone bone, PoseStack poseStack, Vec3 cameraPos) {
        // A null bone yields the camera position unchanged.
        if (bone == null) return cameraPos;
        // Multiplying the current pose by the bone's world-space matrix and transforming the
        // origin gives the bone pivot's position relative to the render origin.
        Matrix4f combined = new Matrix4f(poseStack.m_85850_().m_252922_());
        combined.mul(bone.getWorldSpaceMatrix());

        Vector4f pos = new Vector4f(0, 0, 0, 1);
        combined.transform(pos);

        Minecraft mc = Minecraft.m_91087_();
        // In first person, map the view-space position onto the camera's axes
        if (mc.f_91066_.m_92176_().m_90612_()) {
            Camera camera = mc.f_91063_.m_109153_();
            Vec3 forward = Vec3.m_82498_(camera.m_90589_(), camera.m_90590_());
            // up reuses the camera rotation with the first angle lowered by 90, and right is the
            // normalized cross product of forward and up.
            Vec3 up = Vec3.m_82498_(camera.m_90589_() - 90.0F, camera.m_90590_());
            Vec3 right = forward.m_82537_(up).m_82541_();

            // The FOV value is truncated to an int before dividing. fovComp is -120/fov, e.g.
            // -1.714 at 70 and -1.0 at 120, and it scales only the forward distance. With pos.z =
            // -0.5 at FOV 70, the forward term is (0.5 - 0.8) × -1.714 ≈ 0.51.
            double currentFov = (int) mc.f_91066_.m_231837_().m_231551_();
            double fovComp = -120.0 / currentFov;

            // Fixed offsets added to the view-space coordinates before they are mapped onto the
            // camera axes.
            double tweakX = 0.0;
            double tweakY = -0.1;
            double tweakZ = -0.8;

            return cameraPos
                    .m_82549_(right.m_82490_(pos.x() + tweakX))
                    .m_82549_(up.m_82490_(pos.y() + tweakY))
                    .m_82549_(forward.m_82490_((-pos.z() + tweakZ) * fovComp));
        } else {
            // Outside first person, the transformed coordinates are added to the camera position
            // as they are.
            return cameraPos.m_82520_(pos.x(), pos.y(), pos.z());
        }
    }

    /**
     * Draws one textured quad in its own tesselator pass rather than through the buffer source,
     * and turns blending back off afterwards.
     */
    private void render2DIcon(PoseStack poseStack) {
        poseStack.m_85836_();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, ICON_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // The quad spans -0.5 to 0.5, so after scaling by 1.6 it covers 1.6 units centred at (0.5,
        // 0.8). The 180 turn about one axis flips its orientation.
        poseStack.m_252880_(0.5f, 0.8f, 0.0f);
        poseStack.m_85841_(1.6f, 1.6f, 1.0f);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The four corners, each paired with a 0 or 1 texture coordinate, map the whole icon
        // texture onto the quad.
        buffer.m_252986_(matrix, -0.5f, -0.5f, 0).m_7421_(0, 0).m_5752_();
        buffer.m_252986_(matrix, -0.5f, 0.5f, 0).m_7421_(0, 1).m_5752_();
        buffer.m_252986_(matrix, 0.5f, 0.5f, 0).m_7421_(1, 1).m_5752_();
        buffer.m_252986_(matrix, 0.5f, -0.5f, 0).m_7421_(1, 0).m_5752_();

        tesselator.m_85914_();
        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

}
