// Stand-in for Forge's mod loader (FML), not the real class: loads one mod as on a client with an integrated server.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void loadClient(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        String modId = modClass.getAnnotation(Mod.class).value();
        ServerLifecycleHooks.setCurrentServer(new MinecraftServer());
        Minecraft.m_91087_();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getDeclaredConstructor().newInstance();
            // Every class in the mod class's package and below, from the class directories on the classpath.
            ClassLoader cl = modClass.getClassLoader();
            String pkg = modClass.getPackageName();
            TreeSet<String> names = new TreeSet<>();
            // Forge takes subscriber classes from the mod file's annotation scan data instead of
            // walking the classpath.
            for (URL url : Collections.list(cl.getResources(pkg.replace('.', '/')))) {
                Path root = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                            .forEach(f -> names.add(pkg + "." + f.substring(0, f.length() - 6).replace('/', '.')));
                }
            }
            for (String n : names) {
                Class<?> c = Class.forName(n, false, cl);
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // An empty modid matches any mod here, while Forge takes it as the mod that owns
                // the class's file.
                if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && Arrays.asList(s.value()).contains(Dist.CLIENT))
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        } catch (Exception e) { throw EventBus.rethrow(e); }
        // Only these five registries get a RegisterEvent here, while Forge fires one for every
        // registry.
        for (IForgeRegistry<?> r : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES))
            modBus.post(new RegisterEvent(r));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiOverlaysEvent(modId));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
    }
}
