// Stand-in for GeckoLib's AnimationController, not the real class: it plays nothing.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current;
    private String triggered;
    /**
     * The animatable and transition ticks are dropped, while GeckoLib uses the ticks as the blend
     * time between animations.
     */
    public AnimationController(T animatable, String name, int ticks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }
    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerable.put(name, animation); return this; }
    public boolean tryTriggerAnimation(String name) { RawAnimation a = triggerable.get(name); if (a == null) return false; triggered = name; current = a; return true; }
    public String getTriggeredAnimation() { return triggered; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public PlayState handle(AnimationState<T> state) { state.controller = this; return handler.handle(state); }
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
