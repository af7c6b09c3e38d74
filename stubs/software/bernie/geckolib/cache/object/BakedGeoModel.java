// Stand-in for GeckoLib's BakedGeoModel, not the real record: just the bone tree.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) { for (GeoBone b : topLevelBones) { Optional<GeoBone> f = find(b, name); if (f.isPresent()) return f; } return Optional.empty(); }
    private static Optional<GeoBone> find(GeoBone bone, String name) { if (bone.getName().equals(name)) return Optional.of(bone); for (GeoBone c : bone.getChildBones()) { Optional<GeoBone> f = find(c, name); if (f.isPresent()) return f; } return Optional.empty(); }
}
