package org.zalvetro.starfall.side.client.particle;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.StarfallMod;

import software.bernie.geckolib3.particles.BedrockScheme;
import software.bernie.geckolib3.particles.integration.GeckoParticleManager;
import software.bernie.geckolib3.particles.integration.ParticleLoader;

/**
 * Helper class for loading Bedrock particle effects for Loot Goblin Portal.
 */
public class LootPortalParticles {
    
    // Particle file names (without extension)
    private static final String[] PARTICLE_NAMES = {
        "boom_0",
        "portal_spawn",
        "portal_close",
        "portal_loop",
        "sigil_0",
        "sigil_1"
    };
    
    /**
     * Load all particle effects from resources.
     * Called on resource reload.
     * 
     * @param resourceManager The resource manager for accessing resources
     */
    public static void loadParticles(IResourceManager resourceManager) {
        GeckoParticleManager particleManager = GeckoParticleManager.getInstance();
        
        // Adding an effect means adding its name to PARTICLE_NAMES. Each name loads independently,
        // so one bad file is logged and skipped while the rest still load.
        for (String particleName : PARTICLE_NAMES) {
            ResourceLocation particleFile = ParticleLoader.createParticleLocation(
                "starfall", "loot_portal/" + particleName);
            // A null result means the file could not be loaded.
            BedrockScheme scheme = ParticleLoader.loadScheme(resourceManager, particleFile);
            
            if (scheme != null) {
                // Register under "particles/loot_portal/{name}"
                ResourceLocation registryKey = new ResourceLocation("starfall",
                    "particles/loot_portal/" + particleName);
                particleManager.registerScheme(registryKey, scheme);
                StarfallMod.getLogger().debug("Loaded particle: {} -> {}", particleFile, registryKey);
            } else {
                StarfallMod.getLogger().warn("Failed to load particle: {}", particleFile);
            }
        }
    }
}
