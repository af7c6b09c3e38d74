// Stand-in for Forge's mod loader (FML), not the real class: loads one mod as on a client with an integrated server.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ModLoader {
    private static boolean loaded;
    private static String activeModId = "minecraft";
    private static Object modInstance;
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static synchronized boolean isLoaded() { return loaded; }
    public static synchronized String activeModId() { return activeModId; }
    public static synchronized Object modInstance() { return modInstance; }
    public static synchronized List<Class<?>> subscribers() { return List.copyOf(SUBSCRIBERS); }

    public static synchronized void loadClient(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass.getName() + " is not annotated @Mod");
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft.m_91087_();
        activeModId = mod.value();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLJavaModLoadingContext.setCurrent(context);
        IEventBus modBus = context.getModEventBus();
        try {
            modInstance = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable t = e.getCause() != null ? e.getCause() : e;
            if (t instanceof RuntimeException r) throw r;
            if (t instanceof Error err) throw err;
            throw new RuntimeException("Could not construct mod " + modClass.getName(), t);
        }
        for (Class<?> c : scan(modClass)) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(activeModId)) || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            SUBSCRIBERS.add(c);
        }
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiOverlaysEvent());
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
    }

    // Every class in the mod class's package and below, from directories and jars on the classpath.
    private static List<Class<?>> scan(Class<?> modClass) {
        String pkg = modClass.getPackageName(), path = pkg.replace('.', '/');
        ClassLoader cl = modClass.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        try {
            List<URL> urls = Collections.list(cl.getResources(path));
            URL own = modClass.getProtectionDomain().getCodeSource() == null ? null : modClass.getProtectionDomain().getCodeSource().getLocation();
            if (own != null && own.getPath().endsWith(".jar")) scanJar(new JarFile(Paths.get(own.toURI()).toFile()), path, names);
            for (URL url : urls) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                            String rel = root.relativize(f).toString().replace(java.io.File.separatorChar, '/');
                            names.add(pkg + "." + rel.substring(0, rel.length() - 6).replace('/', '.'));
                        });
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    scanJar(conn.getJarFile(), path, names);
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new RuntimeException("Could not scan package " + pkg, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("module-info") || n.endsWith("package-info")) continue;
            try {
                classes.add(Class.forName(n, false, cl));
            } catch (ClassNotFoundException | LinkageError e) {
                // not loadable here; it cannot be a subscriber of this run
            }
        }
        return classes;
    }

    private static void scanJar(JarFile jar, String path, Set<String> names) throws IOException {
        try (jar) {
            for (JarEntry e : Collections.list(jar.entries())) {
                String n = e.getName();
                if (n.startsWith(path + "/") && n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
        }
    }
}
