// Stand-in for GeckoLib's GeoModel, not the real class: bones from the geo JSON.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> baked = new HashMap<>();
    private BakedGeoModel current;
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    public BakedGeoModel getBakedModel(ResourceLocation location) { return current = baked.computeIfAbsent(location, GeoModel::load); }
    public Optional<GeoBone> getBone(String name) { return current == null ? Optional.empty() : current.getBone(name); }
    /**
     * Reads only bone names and parents straight from the geo JSON on the classpath, with no
     * cubes, pivots or rotations, while GeckoLib takes baked models from its reload cache and
     * throws on a missing location.
     */
    private static BakedGeoModel load(ResourceLocation loc) {
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        try (Reader in = new InputStreamReader(GeoModel.class.getClassLoader().getResourceAsStream("assets/" + loc.m_135827_() + "/" + loc.m_135815_()))) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
                JsonObject b = e.getAsJsonObject();
                GeoBone parent = b.has("parent") ? bones.get(b.get("parent").getAsString()) : null, bone = new GeoBone(parent, b.get("name").getAsString());
                bones.put(bone.getName(), bone);
                (parent == null ? top : parent.getChildBones()).add(bone);
            }
        } catch (Exception e) { throw new IllegalStateException("Unable to read model file: " + loc, e); }
        return new BakedGeoModel(top);
    }
}
