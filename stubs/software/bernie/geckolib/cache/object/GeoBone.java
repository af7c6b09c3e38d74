// Stand-in for GeckoLib's GeoBone, not the real class.
package software.bernie.geckolib.cache.object;

import java.util.*;
import org.joml.Matrix4f;

public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidden;
    public GeoBone(GeoBone parent, String name) { this.parent = parent; this.name = name; }
    public String getName() { return name; }
    public GeoBone getParent() { return parent; }
    public List<GeoBone> getChildBones() { return children; }
    public boolean isHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    /**
     * This always returns a fresh identity matrix here, while GeckoLib's bone returns the world
     * matrix it tracks during rendering.
     */
    public Matrix4f getWorldSpaceMatrix() { return new Matrix4f(); }
}
