/*
 * Checks that the loot portal particle schemes reach GeckoParticleManager at startup and again on
 * a reload through LootPortalParticles.loadParticles. The reload goes through a wrapper resource
 * manager with three behaviours. It throws for one file, serves text that is not JSON for another,
 * and passes every other request to the client's own manager. The test expects exactly those two
 * schemes to be dropped.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.side.client.particle.LootPortalParticles;

import software.bernie.geckolib3.particles.integration.GeckoParticleManager;

class ParticlesTest {
    /**
     * Each name maps to the key starfall:particles/loot_portal/<name>. The scheme keys after boot
     * must equal this set.
     */
    private static final String[] NAMES = {"boom_0", "portal_spawn", "portal_close", "portal_loop", "sigil_0", "sigil_1"};

    @Test
    void resourceReloadRegistersTheSchemesAndSkipsMissingOrBadOnes() throws Exception {
        Boot.start(Side.CLIENT);
        GeckoParticleManager manager = GeckoParticleManager.getInstance();
        LinkedHashSet<ResourceLocation> keys = new LinkedHashSet<>();
        for (String name : NAMES) {
            keys.add(new ResourceLocation("starfall", "particles/loot_portal/" + name));
        }
        // Set equality ignores order, so the LinkedHashSet's insertion order plays no part.
        assertEquals(keys, manager.getSchemes().keySet());

        IResourceManager resources = Minecraft.func_71410_x().func_110442_L();
        IResourceManager damaged = location -> {
            if (location.func_110623_a().endsWith("boom_0.json")) {
                throw new FileNotFoundException(location.toString());
            }
            if (location.func_110623_a().endsWith("sigil_1.json")) {
                return () -> new ByteArrayInputStream("not json".getBytes(StandardCharsets.UTF_8));
            }
            return resources.func_110536_a(location);
        };
        // Clearing the cache first means only schemes loaded by the next call are counted.
        manager.clearSchemeCache();
        LootPortalParticles.loadParticles(damaged);
        keys.removeAll(Arrays.asList(new ResourceLocation("starfall:particles/loot_portal/boom_0"), new ResourceLocation("starfall:particles/loot_portal/sigil_1")));
        assertEquals(keys, manager.getSchemes().keySet());
    }
}
