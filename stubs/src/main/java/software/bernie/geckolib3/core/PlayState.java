// Stand-in for GeckoLib 3: what a controller's predicate asks for.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
