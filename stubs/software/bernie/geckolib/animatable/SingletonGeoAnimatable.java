// Stand-in for GeckoLib's SingletonGeoAnimatable, not the real interface: triggers run locally and are logged in TRIGGERED.
package software.bernie.geckolib.animatable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED_ANIMATABLES = new LinkedHashSet<>();
    List<String> TRIGGERED = new ArrayList<>();
    static void registerSyncedAnimatable(GeoAnimatable animatable) { SYNCED_ANIMATABLES.add(animatable); }
    default <D> void triggerAnim(Entity relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        if (!getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName))
            throw new IllegalArgumentException("No triggerable animation '" + animName + "' on controller '" + controllerName + "'");
        TRIGGERED.add(controllerName + "/" + animName);
    }
}
