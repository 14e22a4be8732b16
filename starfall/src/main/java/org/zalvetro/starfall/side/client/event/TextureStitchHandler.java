/*
 * Adds the portal texture to the client's block atlas before stitching, then caches the stitched
 * sprite so other code can read its UV bounds through getPortalSprite. The Pre handler must run
 * before the Post lookup can find the texture. Both handlers return early for events about any
 * other atlas. The static sprite is replaced on each block-atlas stitch and stays null until the
 * first Post event.
 */
package org.zalvetro.starfall.side.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.StarfallMod;

@Mod.EventBusSubscriber(modid = "starfall", value = Side.CLIENT)
public class TextureStitchHandler {
    
    /**
     * As a sprite name this is relative to the textures folder, so it names
     * textures/entity/loot_portal/portal.png, the same file ModelPortal uses.
     */
    public static final ResourceLocation PORTAL_TEXTURE = new ResourceLocation(
        "starfall", "entity/loot_portal/portal");
    
    // Cached sprite for portal texture
    private static TextureAtlasSprite portalSprite;
    
    @SubscribeEvent
    public static void onTextureStitchPre(TextureStitchEvent.Pre event) {
        // Only handle block atlas
        TextureMap map = event.getMap();
        // Identity check against the client's block atlas; the event also fires for other
        // TextureMaps.
        if (map != Minecraft.func_71410_x().func_147117_R()) return;
        
        // Register our portal texture
        map.func_174942_a(PORTAL_TEXTURE);
        StarfallMod.getLogger().info("Registered portal texture in block atlas: {}", PORTAL_TEXTURE);
    }
    
    @SubscribeEvent
    public static void onTextureStitchPost(TextureStitchEvent.Post event) {
        // Only handle block atlas
        TextureMap map = event.getMap();
        if (map != Minecraft.func_71410_x().func_147117_R()) return;
        
        // Get the loaded sprite
        portalSprite = map.func_110572_b(PORTAL_TEXTURE.toString());
        if (portalSprite != null) {
            StarfallMod.getLogger().info("Portal sprite loaded: minU={}, maxU={}, minV={}, maxV={}", 
                portalSprite.func_94209_e(), portalSprite.func_94212_f(), 
                portalSprite.func_94206_g(), portalSprite.func_94210_h());
        } else {
            StarfallMod.getLogger().warn("Failed to get portal sprite from atlas");
        }
    }
    
    /**
     * Get the cached portal texture sprite.
     * @return the portal sprite, or null if not loaded
     */
    public static TextureAtlasSprite getPortalSprite() {
        // Null until the first block-atlas Post event has run.
        return portalSprite;
    }
}
