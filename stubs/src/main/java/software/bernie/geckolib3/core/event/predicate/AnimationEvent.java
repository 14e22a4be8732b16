// Stand-in for GeckoLib 3: what a controller's predicate is given.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * Holds only the controller, not GeckoLib's tick and movement data.
 */
public class AnimationEvent<T extends IAnimatable> {
    private final AnimationController<T> controller;

    public AnimationEvent(AnimationController<T> controller) {
        this.controller = controller;
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
