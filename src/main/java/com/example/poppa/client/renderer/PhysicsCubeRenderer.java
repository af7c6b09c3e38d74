/*
 * Renders the physics cube by writing four vertices for each of the six faces into one textured
 * render type, then calls the base renderer. The cube is built from the face normals alone, so
 * every face uses the same corner order and texture mapping.
 */
package com.example.poppa.client.renderer;

import com.example.poppa.entity.PhysicsCubeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class PhysicsCubeRenderer extends EntityRenderer<PhysicsCubeEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("poppa", "textures/entity/physics_cube.png");

    public PhysicsCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // A plain 1x1x1 cube standing on the entity's position, the whole texture on each face.
    @Override
    public void m_7392_(PhysicsCubeEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (Direction face : Direction.values()) {
            Vec3i n = face.m_122436_();
            int[] normal = { n.m_123341_(), n.m_123342_(), n.m_123343_() };
            // Picks the one non-zero axis of the face normal; UP, (0,1,0), gives axis 1.
            int axis = normal[0] != 0 ? 0 : normal[1] != 0 ? 1 : 2;
            for (int i = 0; i < 4; i++) {
                // For i from 0 to 3, the corners run (-,-), (+,-), (+,+), (-,+), a loop around the
                // face.
                float s = i == 1 || i == 2 ? 0.5F : -0.5F, t = i >= 2 ? 0.5F : -0.5F;
                float[] p = new float[3];
                // Places the face half a block out along its normal, on the positive or negative
                // side.
                p[axis] = normal[axis] * 0.5F;
                // The other two axes, taken in cyclic order, carry the corner offsets. For axis 1,
                // z gets s and x gets t.
                p[(axis + 1) % 3] = s;
                p[(axis + 2) % 3] = t;
                // Raised by 0.5 so the cube spans 0 to 1 above the entity's origin. The texture
                // coordinates map -0.5..0.5 to 0..1, so each face shows the whole texture.
                buffer.m_252986_(pose, p[0], p[1] + 0.5F, p[2]).m_6122_(255, 255, 255, 255).m_7421_(s + 0.5F, t + 0.5F)
                        .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(normal[0], normal[1], normal[2]).m_5752_();
            }
        }
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(PhysicsCubeEntity entity) {
        return TEXTURE;
    }
}
