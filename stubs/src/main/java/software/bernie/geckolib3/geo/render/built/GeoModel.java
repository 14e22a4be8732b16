// Stand-in for GeckoLib 3: a loaded geo model.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;

    public GeoModel(ResourceLocation location) {
        this.location = location;
    }
}
