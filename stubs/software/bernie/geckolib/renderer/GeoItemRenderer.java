// Stand-in for GeckoLib's GeoItemRenderer, not the real class: records drawn bones.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();
    private ItemStack stack;
    public final List<String> renderedBones = new ArrayList<>();
    public ResourceLocation lastTexture;
    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    public List<GeoRenderLayer<T>> getRenderLayers() { return layers; }
    public List<String> renderedBones() { return renderedBones; }
    public ItemStack getCurrentItemStack() { return stack; }
    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) { layers.add(layer); return this; }
    /**
     * The display context is ignored and the partial tick is passed as zero, while GeckoLib keeps
     * the context as the render perspective and sends GUI items down a separate path.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack ps, MultiBufferSource bufs, int light, int ov) {
        this.stack = stack;
        T a = (T) stack.m_41720_();
        AnimationState<T> state = new AnimationState<>();
        state.setData(DataTickets.ITEMSTACK, stack);
        lastTexture = defaultRender(ps, a, bufs, GeoItem.getId(stack), state, 0, light, ov);
    }
}
