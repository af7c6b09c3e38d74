// Stand-in for GeckoLib's GeoEntityRenderer, not the real class: records drawn bones.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    private final GeoModel<T> model;
    public final List<String> renderedBones = new ArrayList<>();
    public ResourceLocation lastTexture;
    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    /**
     * Empty here, so entity renderers run no layers, unlike GeckoLib's, which keeps added layers.
     */
    public List<GeoRenderLayer<T>> getRenderLayers() { return List.of(); }
    public List<String> renderedBones() { return renderedBones; }
    public ResourceLocation m_5478_(T e) { return getTextureLocation(e); }
    /**
     * Draws no vertices and only records bone names and the texture.
     */
    public void m_7392_(T e, float yaw, float pt, PoseStack ps, MultiBufferSource bufs, int light) { lastTexture = defaultRender(ps, e, bufs, e.m_19879_(), new AnimationState<>(), pt, light, 655360); }
}
