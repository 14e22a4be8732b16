/*
 * Checks that TextureStitchHandler stitches the portal sprite into the client's atlas at boot and
 * caches it. Stitch events for another texture map must leave that map with no sprites and must
 * not replace the cached sprite.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.side.client.event.TextureStitchHandler;

class PortalSpriteTest {
    @Test
    void spriteIsStitchedIntoTheBlockAtlasAloneAndCached() throws Exception {
        Boot.start(Side.CLIENT);
        TextureAtlasSprite sprite = TextureStitchHandler.getPortalSprite();
        assertEquals("starfall:entity/loot_portal/portal", sprite.func_94215_i());
        // The cached sprite is the same object the client's atlas returns for that name.
        assertSame(sprite, Minecraft.func_71410_x().func_147117_R().func_110572_b("starfall:entity/loot_portal/portal"));

        TextureMap items = new TextureMap("textures");
        // Posts Pre, loads the new map, then posts Post, so the handler sees both events for a map
        // that is not the client's atlas.
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(items));
        items.func_110571_b(Minecraft.func_71410_x().func_110442_L());
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(items));
        assertTrue(items.getSpriteNames().isEmpty());
        assertSame(sprite, TextureStitchHandler.getPortalSprite());
    }
}
