// Stand-in for GeckoLib's AnimationController, not the real class: it keeps animations, it does not play them.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    @Nullable protected RawAnimation currentRawAnimation;
    @Nullable protected String triggeredAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) { this.animatable = animatable; this.name = name; this.transitionLength = transitionTickTime; this.stateHandler = handler; }
    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.put(name, animation); return this; }
    public Map<String, RawAnimation> getTriggerableAnimations() { return triggerableAnimations; }
    public boolean tryTriggerAnimation(String animName) { RawAnimation anim = triggerableAnimations.get(animName); if (anim == null) return false; triggeredAnimation = animName; currentRawAnimation = anim; return true; }
    @Nullable public String getTriggeredAnimation() { return triggeredAnimation; }
    public void setAnimation(RawAnimation animation) { currentRawAnimation = animation; }
    @Nullable public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
    public PlayState handle(AnimationState<T> state) { return stateHandler.handle(state.withController(this)); }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
