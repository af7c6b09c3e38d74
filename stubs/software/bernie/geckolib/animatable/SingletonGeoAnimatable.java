// Stand-in for GeckoLib's SingletonGeoAnimatable, not the real interface: TRIGGERED logs triggers.
package software.bernie.geckolib.animatable;

import java.util.*;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    List<String> TRIGGERED = new ArrayList<>();
    /**
     * This does nothing here, while GeckoLib records the animatable for network animation syncing.
     */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {}
    default void triggerAnim(Entity e, long id, String controller, String anim) {
        if (getAnimatableInstanceCache().getManagerForId(id).tryTriggerAnimation(controller, anim)) TRIGGERED.add(controller + "/" + anim);
    }
}
