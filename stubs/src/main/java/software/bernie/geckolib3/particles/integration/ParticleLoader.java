// Stand-in for GeckoLib 3's particles: finds and reads Bedrock particle files.
package software.bernie.geckolib3.particles.integration;

import com.google.gson.JsonObject;

import host.Resources;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.particles.BedrockScheme;

public class ParticleLoader {
    public static ResourceLocation createParticleLocation(String domain, String path) {
        return new ResourceLocation(domain, "particles/" + path + ".json");
    }

    /** The scheme of a particle file, or null when it is missing or not JSON. */
    public static BedrockScheme loadScheme(IResourceManager resourceManager, ResourceLocation location) {
        JsonObject json = Resources.readJson(resourceManager, location);
        return json != null ? new BedrockScheme(json) : null;
    }
}
