// Stand-in for GeckoLib 3: a model's geometry, texture and animation files, read through the resource manager.
package software.bernie.geckolib3.model;

import com.google.gson.JsonObject;

import host.Resources;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** The model of a geo file, or null when the file is missing or not a JSON object. */
    public GeoModel getModel(ResourceLocation location) {
        return Resources.readJson(Minecraft.func_71410_x().func_110442_L(), location) != null ? new GeoModel(location) : null;
    }

    /** The named animation of this model's animation file, or null when the file lacks it. */
    @SuppressWarnings("unchecked")
    public Animation getAnimation(String name, IAnimatable animatable) {
        ResourceLocation file = getAnimationFileLocation((T) animatable);
        JsonObject json = file == null ? null : Resources.readJson(Minecraft.func_71410_x().func_110442_L(), file);
        if (json != null && json.has("animations") && json.getAsJsonObject("animations").has(name)) {
            return new Animation(name);
        }
        return null;
    }

    public void setLivingAnimations(T entity, Integer uniqueId) {
        for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData(uniqueId).getAnimationControllers().values()) {
            controller.process();
        }
    }
}
