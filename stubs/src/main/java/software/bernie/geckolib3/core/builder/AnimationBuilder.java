// Stand-in for GeckoLib 3: names the animations a controller is to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> animationNames = new ArrayList<>();

    public AnimationBuilder playAndHold(String animationName) {
        animationNames.add(animationName);
        return this;
    }

    public List<String> getRawAnimationList() {
        return animationNames;
    }
}
