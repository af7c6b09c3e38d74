/*
 * Draws a hand projectile through GeckoLib, then a rope of line segments from the pack muzzle,
 * through the hand's client rope nodes, to the hand. The start comes from ClientData for the
 * hand's colour, with the owner's body as a fallback. Every point is shifted into the hand's local
 * frame before drawing.
 */
package com.example.poppa.client.renderer;

import com.example.poppa.HandProjectileEntity;
import com.example.poppa.client.ClientData;
import com.example.poppa.client.model.HandProjectileModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HandProjectileRenderer extends GeoEntityRenderer<HandProjectileEntity> {

    public HandProjectileRenderer(EntityRendererProvider.Context context) {
        super(context, new HandProjectileModel());
    }

    @Override
    public void m_7392_(HandProjectileEntity hand, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(hand, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        // Any hand type other than BLUE starts from the red muzzle.
        Vec3 start = hand.getHandType() == HandProjectileEntity.HandType.BLUE ? ClientData.blueMuzzlePos : ClientData.redMuzzlePos;
        if (start == null) {
            // No pack drawn yet: start near the owner's chest instead.
            Entity owner = hand.m_19749_();
            if (owner == null) return;
            // The owner's position raised by 0.85 of the given height; for example, 1.62 puts the
            // start about 1.38 above the feet.
            start = owner.m_20182_().m_82520_(0, owner.m_20192_() * 0.85D, 0);
        }
        // The pose stack is at the hand's interpolated position, so every point is drawn relative to it.
        Vec3 handPos = new Vec3(hand.f_19854_ + (hand.m_20185_() - hand.f_19854_) * partialTick,
                hand.f_19855_ + (hand.m_20186_() - hand.f_19855_) * partialTick,
                hand.f_19856_ + (hand.m_20189_() - hand.f_19856_) * partialTick);
        List<Vec3> points = new ArrayList<>();
        points.add(start);
        // Nodes sit between the start and the hand in their stored order. With no nodes, the rope
        // is one straight segment.
        points.addAll(hand.getClientRopeNodes());
        points.add(handPos);

        VertexConsumer lines = bufferSource.m_6299_(RenderType.m_110504_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // Two vertices per segment, so n points give n-1 segments; two rope nodes make four points
        // and three segments.
        for (int i = 0; i + 1 < points.size(); i++) {
            // Subtracting handPos turns world points into offsets from the pose-stack origin,
            // which sits at the hand.
            Vec3 a = points.get(i).m_82546_(handPos);
            Vec3 b = points.get(i + 1).m_82546_(handPos);
            Vec3 n = b.m_82546_(a).m_82541_();
            ropeVertex(lines, matrix, a, n);
            ropeVertex(lines, matrix, b, n);
        }
    }

    private static void ropeVertex(VertexConsumer lines, Matrix4f matrix, Vec3 p, Vec3 normal) {
        // Every rope vertex is the same dark grey and fully opaque, with the segment direction as
        // its normal.
        lines.m_252986_(matrix, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_6122_(40, 40, 40, 255)
                .m_5601_((float) normal.f_82479_, (float) normal.f_82480_, (float) normal.f_82481_)
                .m_5752_();
    }
}
