// Stand-in for GeckoLib's GeoItemRenderer, not the real class: runs the controllers and records the bones it would draw.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected ItemStack currentItemStack;
    protected T animatable;
    public final List<String> renderedBones = new ArrayList<>();
    public ResourceLocation lastTexture;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public T getAnimatable() { return animatable; }
    public ItemStack getCurrentItemStack() { return currentItemStack; }
    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }
    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) { renderLayers.add(renderLayer); return this; }
    @Override public ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    @SuppressWarnings("unchecked")
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        renderedBones.clear();
        currentItemStack = stack;
        animatable = (T) stack.m_41720_();
        AnimationState<T> state = new AnimationState<>(animatable, 0, 0, 0, false);
        state.setData(DataTickets.ITEMSTACK, stack);
        lastTexture = defaultRender(poseStack, animatable, bufferSource, GeoItem.getId(stack), state, 0, packedLight, packedOverlay);
    }

    @Override public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { if (poseStack.m_85850_().m_252922_().determinant() != 0) renderedBones.add(bone.getName()); }
}
