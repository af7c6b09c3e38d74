// Stand-in for GeckoLib's GeoRenderer, not the real interface: walks the bones.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
    List<GeoRenderLayer<T>> getRenderLayers();
    List<String> renderedBones();
    default ResourceLocation getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable); }
    default ResourceLocation defaultRender(PoseStack ps, T a, MultiBufferSource bufs, long id, AnimationState<T> state, float pt, int light, int ov) {
        renderedBones().clear();
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(a));
        a.getAnimatableInstanceCache().<T>getManagerForId(id).getAnimationControllers().values().forEach(c -> c.handle(state));
        ResourceLocation tex = getTextureLocation(a);
        RenderType type = RenderType.m_110458_(tex);
        VertexConsumer buf = bufs == null ? null : bufs.m_6299_(type);
        actuallyRender(ps, a, model, type, bufs, buf, false, pt, light, ov, 1, 1, 1, 1);
        for (GeoRenderLayer<T> l : getRenderLayers()) l.render(ps, a, model, type, bufs, buf, pt, light, ov);
        return tex;
    }
    default void actuallyRender(PoseStack ps, T a, BakedGeoModel model, RenderType type, MultiBufferSource bufs, VertexConsumer buf, boolean re, float pt, int light, int ov, float r, float g, float b, float al) {
        for (GeoBone bone : model.topLevelBones()) renderRecursively(ps, a, bone, type, bufs, buf, re, pt, light, ov, r, g, b, al);
    }
    default void renderRecursively(PoseStack ps, T a, GeoBone bone, RenderType type, MultiBufferSource bufs, VertexConsumer buf, boolean re, float pt, int light, int ov, float r, float g, float b, float al) {
        // A hidden bone skips its whole subtree here, while GeckoLib skips only that bone's own
        // cubes and still renders its children unless they are hidden separately.
        if (bone.isHidden()) return;
        // Records the name instead of drawing, and a pose with a zero determinant, such as one
        // scaled to zero, counts as not drawn.
        if (ps.m_85850_().m_252922_().determinant() != 0) renderedBones().add(bone.getName());
        for (GeoBone child : bone.getChildBones()) renderRecursively(ps, a, child, type, bufs, buf, re, pt, light, ov, r, g, b, al);
    }
    default void reRender(BakedGeoModel model, PoseStack ps, MultiBufferSource bufs, T a, RenderType type, VertexConsumer buf, float pt, int light, int ov, float r, float g, float b, float al) {
        actuallyRender(ps, a, model, type, bufs, buf, true, pt, light, ov, r, g, b, al);
    }
}
