package com.example.poppa.client.renderer;

import com.example.poppa.entity.PhysicsCubeEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PhysicsCubeRenderer extends EntityRenderer<PhysicsCubeEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("poppa", "textures/entity/physics_cube.png");

    public PhysicsCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(PhysicsCubeEntity entity) {
        return TEXTURE;
    }
}
