// Stand-in for Minecraft's ServerAdvancementManager (reads advancement json from the classpath), not the real class.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> cache = new LinkedHashMap<>();

    @Nullable public Advancement m_136041_(ResourceLocation id) {
        if (!cache.containsKey(id)) cache.put(id, load(id));
        return cache.get(id);
    }

    @Nullable private static Advancement load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ServerAdvancementManager.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, Criterion> criteria = new LinkedHashMap<>();
            if (json.has("criteria")) json.getAsJsonObject("criteria").entrySet().forEach(e -> {
                JsonObject c = e.getValue().getAsJsonObject();
                criteria.put(e.getKey(), new Criterion(new ResourceLocation(c.has("trigger") ? c.get("trigger").getAsString() : "minecraft:impossible")));
            });
            return new Advancement(id, criteria);
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't load advancement " + id + " from " + path, e);
        }
    }
}
