// Stand-in for GeckoLib 3's particles: keeps the particle schemes by key; no particle is drawn.
package software.bernie.geckolib3.particles.integration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.particles.BedrockScheme;

public class GeckoParticleManager {
    private static final GeckoParticleManager INSTANCE = new GeckoParticleManager();

    private final Map<ResourceLocation, BedrockScheme> schemes = new LinkedHashMap<>();
    private boolean initialized;

    public static GeckoParticleManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void clearSchemeCache() {
        schemes.clear();
    }

    public void registerScheme(ResourceLocation key, BedrockScheme scheme) {
        schemes.put(key, scheme);
    }

    public Map<ResourceLocation, BedrockScheme> getSchemes() {
        return schemes;
    }

    public void updateParticleTransforms(Object emitter, GeoModel model, float yaw) {
    }
}
