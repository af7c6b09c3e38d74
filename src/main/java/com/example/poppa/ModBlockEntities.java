/*
 * Registers the block entity types for the lemon box and the three power receivers under the
 * "poppa" namespace, through a deferred register that PoppaMod attaches to the mod event bus. Each
 * supplier pairs a block entity constructor with the one block it may belong to. The receiver
 * blocks compare against these types in their ticker methods to decide whether to hand back a
 * server ticker.
 */
package com.example.poppa;

import com.example.poppa.block.entity.GreenPowerReceiverBlockEntity;
import com.example.poppa.block.entity.LemonBoxBlockEntity;
import com.example.poppa.block.entity.PowerReceiverBlockEntity;
import com.example.poppa.block.entity.YellowPowerReceiverBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Holds suppliers only; nothing is created until the register is attached to the mod bus and
     * the registry event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "poppa");

    /**
     * ModBlocks.LEMON_BOX.get() is called inside the supplier, so it resolves at registration
     * time, after the block registry has been filled, rather than when this class loads.
     */
    public static final RegistryObject<BlockEntityType<LemonBoxBlockEntity>> LEMON_BOX = BLOCK_ENTITIES.register("lemon_box",
            () -> BlockEntityType.Builder.m_155273_(LemonBoxBlockEntity::new, ModBlocks.LEMON_BOX.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PowerReceiverBlockEntity>> POWER_RECEIVER = BLOCK_ENTITIES.register("power_receiver",
            () -> BlockEntityType.Builder.m_155273_(PowerReceiverBlockEntity::new, ModBlocks.POWER_RECEIVER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<GreenPowerReceiverBlockEntity>> GREEN_POWER_RECEIVER = BLOCK_ENTITIES.register("green_power_receiver",
            () -> BlockEntityType.Builder.m_155273_(GreenPowerReceiverBlockEntity::new, ModBlocks.GREEN_POWER_RECEIVER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<YellowPowerReceiverBlockEntity>> YELLOW_POWER_RECEIVER = BLOCK_ENTITIES.register("yellow_power_receiver",
            () -> BlockEntityType.Builder.m_155273_(YellowPowerReceiverBlockEntity::new, ModBlocks.YELLOW_POWER_RECEIVER.get()).m_58966_(null));
}
