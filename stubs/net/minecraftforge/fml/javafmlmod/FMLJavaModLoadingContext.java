// Stand-in for Forge's FMLJavaModLoadingContext, not the real class.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    /**
     * One bus is shared by all mods here, while Forge gives each mod its own.
     */
    private static final FMLJavaModLoadingContext CURRENT = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();
    public static FMLJavaModLoadingContext get() { return CURRENT; }
    public IEventBus getModEventBus() { return modEventBus; }
}
