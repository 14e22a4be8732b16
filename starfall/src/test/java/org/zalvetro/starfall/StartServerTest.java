/*
 * Boots the mod once on the dedicated server side with one meteor type. It checks that the
 * registry names the client test checks now hold the S-prefixed server classes, and that the
 * client-only state stayed empty or unset.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Waila;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.side.server.SMeteor;
import org.zalvetro.starfall.side.server.block.SBlockFallenMeteor;
import org.zalvetro.starfall.side.server.block.SBlockLootGoblinPortal;
import org.zalvetro.starfall.side.server.block.SBlockLootGoblinPortalPart;
import org.zalvetro.starfall.side.server.block.STileFallenMeteor;
import org.zalvetro.starfall.side.server.block.STileLootGoblinPortal;
import org.zalvetro.starfall.side.server.item.SItemLootGoblinPortal;
import org.zalvetro.starfall.side.server.proxy.ServerProxy;

import software.bernie.geckolib3.GeckoLib;

class StartServerTest {
    @Test
    void serverStartRegistersTheCommonPartWithServerClassesAlone() throws Exception {
        // An empty settings object for ice is enough for the meteor, its block and the shared
        // registrations to appear.
        Boot.start(Side.SERVER, "meteors.json", "{'ice': {}}");

        assertInstanceOf(ServerProxy.class, StarfallMod.getProxy());
        assertInstanceOf(SMeteor.class, Meteor.get("ice"));
        assertEquals(4, PortalTier.getAll().size());
        assertInstanceOf(SBlockFallenMeteor.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("starfall:meteor_ice")));
        // Read from the static StarfallBlocks field rather than from the registry, unlike the
        // other blocks checked here.
        assertInstanceOf(SBlockLootGoblinPortal.class, StarfallBlocks.LOOT_GOBLIN_PORTAL);
        assertInstanceOf(SBlockLootGoblinPortalPart.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("starfall:loot_goblin_portal_part")));
        assertInstanceOf(SItemLootGoblinPortal.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("starfall:loot_goblin_portal_item")));
        // Same tile entity ids as on the client, now mapped to exactly the server classes.
        assertEquals(STileFallenMeteor.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("starfall:meteor")));
        assertEquals(STileLootGoblinPortal.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("starfall:loot_goblin_portal")));

        // Nothing client-only ran.
        assertNull(Minecraft.func_71410_x());
        assertFalse(GeckoLib.hasInitialized);
        // The creative-tab item and the portal item's tab both exist only on the client, so both
        // are null here.
        assertNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("starfall:tab_meteors")));
        assertNull(StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM.func_77640_w());
        // One combined check, so a failure does not say which of the renderer, model or HWYLA maps
        // was filled.
        assertTrue(ClientRegistry.RENDERERS.isEmpty() && ModelLoader.MODELS.isEmpty() && Waila.REGISTRAR.stackProviders.isEmpty());
    }
}
