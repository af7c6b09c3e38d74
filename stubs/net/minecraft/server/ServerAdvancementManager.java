// Stand-in for Minecraft's ServerAdvancementManager (reads advancement json from the classpath), not the real class.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    /**
     * Parses classpath json on every call and keeps only trigger names; Minecraft looks up
     * advancements that were already loaded.
     */
    public Advancement m_136041_(ResourceLocation id) {
        InputStream in = getClass().getResourceAsStream("/data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json");
        if (in == null) return null;
        Map<String, Criterion> m = new LinkedHashMap<>();
        JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("criteria").entrySet().forEach(e -> m.put(e.getKey(), new Criterion(e.getValue().getAsJsonObject().get("trigger").getAsString())));
        return new Advancement(id, m);
    }
}
