// Stand-in for GeckoLib's AnimatableManager, not the real class: the controllers of one animatable instance.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) { ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>()); animatable.registerControllers(registrar); for (AnimationController<?> c : registrar.controllers()) animationControllers.put(c.getName(), (AnimationController<T>) c); }
    public Map<String, AnimationController<T>> getAnimationControllers() { return animationControllers; }
    // A null controller name tries every controller.
    public boolean tryTriggerAnimation(@Nullable String controllerName, String animName) {
        for (AnimationController<T> c : animationControllers.values()) if ((controllerName == null || controllerName.equals(c.getName())) && c.tryTriggerAnimation(animName)) return true;
        return false;
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) { this.controllers.addAll(Arrays.asList(controllers)); return this; }
    }
}
