/*
 * Exercises the three HWYLA providers that the client start registers for the portal tile. It
 * builds a client tile by hand and feeds it through the registrar's lookup and an accessor that
 * only wraps the tile.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Waila;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;

class WailaTest {
    /**
     * Takes the first head provider for the tile's class and hands it a mutable tooltip holding
     * just the block's name, with a null stack and config, so the result shows what the provider
     * keeps or replaces.
     */
    private static List<String> head(TileLootGoblinPortal tile) {
        IWailaDataProvider provider = Waila.providersFor(Waila.REGISTRAR.headProviders, tile).get(0);
        return provider.getWailaHead(null, new ArrayList<>(Collections.singletonList("Loot Goblin Portal")), Waila.accessor(tile), null);
    }

    @Test
    void lookingAtAPortalShowsItsItemTierAndModName() throws Exception {
        Boot.start(Side.CLIENT);
        CTileLootGoblinPortal tile = new CTileLootGoblinPortal();
        tile.setMeteorTier("legendary");
        tile.setAnimationState(PortalAnimationState.FINISHED);
        IWailaDataAccessor accessor = Waila.accessor(tile);
        IWailaDataProvider stacks = Waila.providersFor(Waila.REGISTRAR.stackProviders, tile).get(0);
        ItemStack stack = stacks.getWailaStack(accessor, null);
        assertEquals("legendary", ItemLootGoblinPortal.getTier(stack));
        assertTrue(ItemLootGoblinPortal.isStatic(stack));
        // Each call builds the stack from the tile's current animation state: FINISHED gives a
        // static stack, PLAYING a non-static one.
        tile.setAnimationState(PortalAnimationState.PLAYING);
        assertFalse(ItemLootGoblinPortal.isStatic(stacks.getWailaStack(accessor, null)));

        assertEquals(Collections.singletonList("Tier: \u00a7cLegendary"), head(tile));
        List<String> tail = Waila.providersFor(Waila.REGISTRAR.tailProviders, tile).get(0).getWailaTail(stack, new ArrayList<>(), accessor, null);
        assertEquals(Collections.singletonList("\u00a79\u00a7o\u00a76Borealis\u00a79 |\u00a7b Starfall"), tail);

        // An unknown tier still gets a line, capitalised as Nope, with a different formatting code
        // than legendary.
        tile.setMeteorTier("nope");
        assertEquals(Arrays.asList("Tier: \u00a7fNope"), head(tile));
        // An empty tier gives no head lines at all, so even the block name passed in is gone.
        tile.setMeteorTier("");
        assertEquals(Collections.emptyList(), head(tile));
        // With no tile at all, the stack provider still answers, falling back to tier rare.
        assertEquals("rare", ItemLootGoblinPortal.getTier(stacks.getWailaStack(Waila.accessor(null), null)));
    }
}
