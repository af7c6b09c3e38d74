// Stand-in for GeckoLib's GeoBone, not the real class: name, parent, children and a hidden flag.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class GeoBone {
    @Nullable private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidden;
    public GeoBone(@Nullable GeoBone parent, String name) { this.parent = parent; this.name = name; }
    public String getName() { return name; }
    @Nullable public GeoBone getParent() { return parent; }
    public List<GeoBone> getChildBones() { return children; }
    public boolean isHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public Matrix4f getWorldSpaceMatrix() { return new Matrix4f(); }
    @Override public String toString() { return "GeoBone{" + name + (hidden ? ", hidden" : "") + "}"; }
}
