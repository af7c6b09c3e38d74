/*
 * Entry point that the loader constructs because of the @Mod("poppa") annotation. Its constructor
 * attaches each of the mod's five deferred registers to the mod event bus, so that their entries
 * are created when the registry events fire, and then sets up the network channel through
 * PoppaNetwork.register().
 */
package com.example.poppa;

import com.example.poppa.network.PoppaNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("poppa")
public class PoppaMod {

    public PoppaMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        // Called after the registers are attached, inside the same constructor run.
        PoppaNetwork.register();
    }
}
