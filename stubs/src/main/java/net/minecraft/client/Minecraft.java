// Stand-in for Minecraft 1.12.2: the client, with its resource manager, texture manager and block atlas; none on a server.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.SimpleReloadableResourceManager;

/**
 * Unlike Minecraft, which does it later at start-up, the constructor builds the texture manager
 * and registers the block atlas.
 */
public class Minecraft {
    private static Minecraft instance;

    public final TextureManager field_71446_o;
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final TextureMap textureMapBlocks = new TextureMap("textures");

    public Minecraft() {
        instance = this;
        field_71446_o = new TextureManager(resourceManager);
        field_71446_o.func_110579_a(TextureMap.field_110575_b, textureMapBlocks);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public SimpleReloadableResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }
}
