/*
 * Boots the mod once on the client side with a single meteor type, ice, then checks the static
 * registries that start fills. The shared blocks, items and tile entities must appear as their
 * client subclasses, and the client-only parts must be there too: renderers, item models, the
 * creative tab, the portal sprite, GeckoLib particle schemes and the portal's HWYLA providers.
 * Every assertion reads static state, so each one only means something after the Boot.start call
 * at the top.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import host.Waila;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.side.client.CMeteor;
import org.zalvetro.starfall.side.client.block.CBlockFallenMeteor;
import org.zalvetro.starfall.side.client.block.CBlockLootGoblinPortal;
import org.zalvetro.starfall.side.client.block.CBlockLootGoblinPortalPart;
import org.zalvetro.starfall.side.client.block.CTileFallenMeteor;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;
import org.zalvetro.starfall.side.client.event.TextureStitchHandler;
import org.zalvetro.starfall.side.client.item.CItemLootGoblinPortal;
import org.zalvetro.starfall.side.client.proxy.ClientProxy;
import org.zalvetro.starfall.side.client.render.RenderTileFallenMeteor;
import org.zalvetro.starfall.side.client.render.RenderTileLootGoblinPortal;

import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.particles.integration.GeckoParticleManager;

class StartClientTest {
    @Test
    void clientStartRegistersTheWholeMod() throws Exception {
        // The one meteor id, ice, is what the later checks find as Meteor.get("ice") and as the
        // registry name starfall:meteor_ice; its tail height is passed in but not checked here.
        Boot.start(Side.CLIENT, "meteors.json", "{'ice': {'tail': {'height': 80}}}");

        assertNotNull(StarfallMod.getInstance());
        assertInstanceOf(ClientProxy.class, StarfallMod.getProxy());
        assertInstanceOf(CMeteor.class, Meteor.get("ice"));
        // Four portal tiers are expected even though the meteor list names only one type; the
        // server test expects the same four.
        assertEquals(4, PortalTier.getAll().size());
        // GeckoLib is set up only on the client; the server test asserts hasInitialized is false.
        assertTrue(GeckoLib.hasInitialized && GeckoParticleManager.getInstance().isInitialized());

        assertInstanceOf(CBlockFallenMeteor.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("starfall:meteor_ice")));
        assertInstanceOf(CBlockLootGoblinPortal.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("starfall:loot_goblin_portal")));
        assertInstanceOf(CBlockLootGoblinPortalPart.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("starfall:loot_goblin_portal_part")));
        // The meteor's item is a plain ItemBlock, while the portal's item has its own client
        // class.
        assertInstanceOf(ItemBlock.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("starfall:meteor_ice")));
        assertInstanceOf(CItemLootGoblinPortal.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("starfall:loot_goblin_portal_item")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("starfall:tab_meteors")));
        // assertEquals on the class, so the id must map to exactly the client tile class, not to a
        // subclass.
        assertEquals(CTileFallenMeteor.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("starfall:meteor")));
        assertEquals(CTileLootGoblinPortal.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("starfall:loot_goblin_portal")));

        assertInstanceOf(RenderTileFallenMeteor.class, ClientRegistry.RENDERERS.get(CTileFallenMeteor.class));
        assertInstanceOf(RenderTileLootGoblinPortal.class, ClientRegistry.RENDERERS.get(CTileLootGoblinPortal.class));
        // The keys are compared as an ordered list, so the order in which item models are
        // registered is checked too: the tab item, then the meteor item, then the portal item.
        assertEquals(Arrays.asList("starfall:tab_meteors@0", "starfall:meteor_ice@0", "starfall:loot_goblin_portal_item@0"),
                new ArrayList<>(ModelLoader.MODELS.keySet()));
        assertEquals("starfall:tab_meteors#inventory", ModelLoader.MODELS.get("starfall:tab_meteors@0").toString());
        // The portal item must sit in the very tab object the client proxy holds; on the server
        // the same call gives null.
        assertSame(ClientProxy.CREATIVE_TAB, StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM.func_77640_w());
        assertNotNull(TextureStitchHandler.getPortalSprite());
        assertEquals(6, GeckoParticleManager.getInstance().getSchemes().size());
        // Exactly one provider per tooltip part for the portal tile class; WailaTest checks what
        // they return.
        assertEquals(1, Waila.REGISTRAR.stackProviders.get(TileLootGoblinPortal.class).size());
        assertEquals(1, Waila.REGISTRAR.headProviders.get(TileLootGoblinPortal.class).size());
        assertEquals(1, Waila.REGISTRAR.tailProviders.get(TileLootGoblinPortal.class).size());
    }
}
