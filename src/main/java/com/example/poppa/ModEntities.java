/*
 * Registers the mod's four projectile and physics entity types under "poppa" through one deferred
 * register that PoppaMod attaches to the mod bus. Each type is built by the private entity helper.
 */
package com.example.poppa;

import com.example.poppa.entity.PhysicsCubeEntity;
import com.example.poppa.entity.ThrownLemonEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * The entries resolve through get() only after the registry event has run; OrangeBallEntity's
     * shooter constructor depends on that.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "poppa");

    /**
     * The size argument sets both the width and the height of the box: the hand projectile is 0.5
     * by 0.5, the orange ball and thrown lemon 0.25, and the physics cube 1.0.
     */
    public static final RegistryObject<EntityType<HandProjectileEntity>> HAND_PROJECTILE = entity("hand_projectile", HandProjectileEntity::new, 0.5F);
    public static final RegistryObject<EntityType<OrangeBallEntity>> ORANGE_BALL = entity("orange_ball", OrangeBallEntity::new, 0.25F);
    public static final RegistryObject<EntityType<ThrownLemonEntity>> THROWN_LEMON = entity("thrown_lemon", ThrownLemonEntity::new, 0.25F);
    public static final RegistryObject<EntityType<PhysicsCubeEntity>> PHYSICS_CUBE = entity("physics_cube", PhysicsCubeEntity::new, 1.0F);

    // A MISC entity type whose box is size x size.
    private static <T extends Entity> RegistryObject<EntityType<T>> entity(String name, EntityType.EntityFactory<T> factory, float size) {
        // The registry name is also passed to the builder's build call as the type's id.
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(size, size).m_20712_(name));
    }
}
