// Stand-in for Minecraft 1.12.2: binds textures, remembers those loaded, and warns when its resource is missing.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

import host.DrawLog;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final IResourceManager resourceManager;
    private final Map<ResourceLocation, Object> loaded = new HashMap<>();

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void func_110579_a(ResourceLocation location, Object texture) {
        loaded.put(location, texture);
    }

    public void func_110577_a(ResourceLocation location) {
        if (!loaded.containsKey(location)) {
            try {
                resourceManager.func_110536_a(location).func_110527_b().close();
                loaded.put(location, location);
            } catch (IOException e) {
                // A failed location stays unrecorded, so every bind warns again; the real manager
                // stores the missing texture and warns once.
                LogManager.getLogger("TextureManager").warn("Failed to load texture: {}", location);
            }
        }
        DrawLog.add("texture " + location);
    }
}
