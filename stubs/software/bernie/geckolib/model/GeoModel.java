// Stand-in for GeckoLib's GeoModel, not the real class: bakes the bone tree of a geo JSON from the classpath.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> bakedModels = new HashMap<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    public RenderType getRenderType(T animatable, ResourceLocation texture) { return RenderType.m_110458_(texture); }
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}
    public BakedGeoModel getBakedModel(ResourceLocation location) { return currentModel = bakedModels.computeIfAbsent(location, GeoModel::loadModel); }
    public Optional<GeoBone> getBone(String name) { return currentModel == null ? Optional.empty() : currentModel.getBone(name); }

    // Reads assets/<ns>/<path>: minecraft:geometry[0].bones[] with name and optional parent.
    private static BakedGeoModel loadModel(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        ClassLoader loader = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(GeoModel.class.getClassLoader());
        Map<String, String> parents = new LinkedHashMap<>();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Unable to find model file: " + location);
            JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            if (geometry.has("bones")) for (JsonElement e : geometry.getAsJsonArray("bones")) { JsonObject b = e.getAsJsonObject(); parents.put(b.get("name").getAsString(), b.has("parent") ? b.get("parent").getAsString() : null); }
        } catch (java.io.IOException e) { throw new IllegalStateException("Unable to read model file: " + location, e); }
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        for (String name : parents.keySet()) makeBone(name, parents, bones, top);
        return new BakedGeoModel(top);
    }

    private static GeoBone makeBone(String name, Map<String, String> parents, Map<String, GeoBone> bones, List<GeoBone> top) {
        if (bones.containsKey(name)) return bones.get(name);
        String parentName = parents.get(name);
        GeoBone parent = parentName != null && parents.containsKey(parentName) && !parentName.equals(name) ? makeBone(parentName, parents, bones, top) : null;
        GeoBone bone = new GeoBone(parent, name);
        bones.put(name, bone);
        (parent == null ? top : parent.getChildBones()).add(bone);
        return bone;
    }
}
