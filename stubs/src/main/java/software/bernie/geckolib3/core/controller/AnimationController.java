// Stand-in for GeckoLib 3: runs its predicate; CONTINUE plays the animation set, looked up in the model's animation file, STOP stops it.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.particles.integration.GeckoParticleListener;

public class AnimationController<T extends IAnimatable> {
    private static final List<Function<IAnimatable, AnimatedGeoModel<?>>> MODEL_FETCHERS = new ArrayList<>();

    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private final List<GeckoParticleListener> particleListeners = new ArrayList<>();
    private AnimationBuilder pending;
    private Animation currentAnimation;

    /**
     * transitionLengthTicks is ignored, so a new animation starts at once, where GeckoLib blends
     * into it over that many ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public static void addModelFetcher(Function<IAnimatable, AnimatedGeoModel<?>> fetcher) {
        MODEL_FETCHERS.add(fetcher);
    }

    public String getName() {
        return name;
    }

    public void registerParticleListener(GeckoParticleListener listener) {
        particleListeners.add(listener);
    }

    public void setAnimation(AnimationBuilder builder) {
        pending = builder;
        if (builder == null) {
            currentAnimation = null;
        }
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public void process() {
        if (predicate.test(new AnimationEvent<>(this)) == PlayState.STOP) {
            currentAnimation = null;
            return;
        }
        if (pending != null && !pending.getRawAnimationList().isEmpty()) {
            for (Function<IAnimatable, AnimatedGeoModel<?>> fetcher : MODEL_FETCHERS) {
                AnimatedGeoModel<?> model = fetcher.apply(animatable);
                if (model != null) {
                    // Only the first queued name is looked up and played, where GeckoLib plays
                    // each animation in the builder in turn.
                    currentAnimation = model.getAnimation(pending.getRawAnimationList().get(0), animatable);
                    pending = null;
                    return;
                }
            }
        }
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
