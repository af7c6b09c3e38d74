// Stand-in for GeckoLib's AnimatableManager, not the real class: one instance's controllers.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar((Map) controllers)); }
    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }
    /**
     * A null controller name only returns false here, while GeckoLib searches every controller for
     * the animation in that case.
     */
    public boolean tryTriggerAnimation(String controller, String anim) { return controllers.containsKey(controller) && controllers.get(controller).tryTriggerAnimation(anim); }
    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) { for (AnimationController<?> c : added) controllers.put(c.getName(), c); return this; }
    }
}
