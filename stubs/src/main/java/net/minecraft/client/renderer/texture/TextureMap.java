// Stand-in for Minecraft 1.12.2: an atlas; sprites registered before stitching are found after it, side by side in one row.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final String basePath;
    private final Set<ResourceLocation> registered = new LinkedHashSet<>();
    private final Map<String, TextureAtlasSprite> stitched = new HashMap<>();

    public TextureMap(String basePath) {
        this.basePath = basePath;
    }

    public void func_174942_a(ResourceLocation location) {
        registered.add(location);
    }

    /** Stitches the registered sprites whose textures exist; a missing one is warned about and left out. */
    public void func_110571_b(IResourceManager resourceManager) {
        List<ResourceLocation> found = new ArrayList<>();
        for (ResourceLocation location : registered) {
            try {
                resourceManager.func_110536_a(new ResourceLocation(location.func_110624_b(), basePath + "/" + location.func_110623_a() + ".png")).func_110527_b().close();
                found.add(location);
            } catch (IOException e) {
                LogManager.getLogger("TextureMap").warn("Missing sprite texture {}", location);
            }
        }
        stitched.clear();
        for (int i = 0; i < found.size(); i++) {
            stitched.put(found.get(i).toString(), new TextureAtlasSprite(found.get(i).toString(), (float) i / found.size(), (float) (i + 1) / found.size()));
        }
    }

    public TextureAtlasSprite func_110572_b(String iconName) {
        // An unknown or unstitched name gives null here, unlike the real atlas, which returns its
        // missing-texture sprite.
        return stitched.get(iconName);
    }

    public Collection<String> getSpriteNames() {
        return stitched.keySet();
    }
}
