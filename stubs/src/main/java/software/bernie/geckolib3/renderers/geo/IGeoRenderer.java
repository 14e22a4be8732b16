// Stand-in for GeckoLib 3: renders a geo model; render writes the model, and the atlas sprite when one is used, to the draw log.
package software.bernie.geckolib3.renderers.geo;

import host.DrawLog;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public interface IGeoRenderer<T> {
    AnimatedGeoModel<?> getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default Integer getUniqueID(T animatable) {
        return animatable.hashCode();
    }

    default Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }

    default boolean useAtlasTexture() {
        return false;
    }

    default TextureAtlasSprite getAtlasSprite() {
        return null;
    }

    /**
     * Draws nothing, unlike GeckoLib, which renders the model's bones; it only logs the model
     * location and sprite name.
     */
    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
        String sprite = "";
        if (useAtlasTexture()) {
            sprite = " sprite " + (getAtlasSprite() == null ? null : getAtlasSprite().func_94215_i());
        }
        DrawLog.add("model " + model.location + sprite);
    }
}
