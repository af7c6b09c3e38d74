// Stand-in for GeckoLib's BakedGeoModel, not the real record: just the bone tree.
package software.bernie.geckolib.cache.object;

import java.util.*;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) { return find(topLevelBones, name); }
    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone b : bones) { Optional<GeoBone> f = b.getName().equals(name) ? Optional.of(b) : find(b.getChildBones(), name); if (f.isPresent()) return f; }
        return Optional.empty();
    }
}
