/*
 * Checks how portal tiers are loaded from portals.json. A file that parses as an object replaces
 * the built-in tiers, and each entry falls back to defaults for values that are missing or do not
 * parse. A file of another shape leaves the four built-in tiers in place. Name lookups ignore
 * case, and the colour setters fall back when given values they cannot use.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.common.proxy.Proxy;

class PortalTiersTest {
    @Test
    void presentFileReplacesTheDefaultsAndAnUnusableOneFallsBack() throws Exception {
        Boot.start(Side.SERVER, "portals.json", "{'Gold': {'chest_texture': 'chest_gold.png', 'beam_color': '#ffaa00', 'tooltip_color': '6'},"
                + " 'void': {'beam_color': 'zz'}}");
        // Only the file's two tiers remain; the built-in rare tier is gone.
        assertEquals(2, PortalTier.getAll().size());
        assertNull(PortalTier.get("rare"));
        PortalTier gold = PortalTier.get("GOLD");
        assertEquals("Gold", gold.getName());
        assertEquals("chest_gold.png", gold.getChestTexture());
        assertEquals(new Color(255, 170, 0), gold.getBeamColor());
        assertEquals("\u00a76", gold.getTooltipColor());
        PortalTier empty = PortalTier.get("Void");
        assertEquals(Color.WHITE, empty.getBeamColor());
        assertEquals("chest.png", empty.getChestTexture());
        assertEquals("\u00a7f", empty.getTooltipColor());

        PortalTier.clear();
        Proxy proxy = new Proxy();
        // The file holds a JSON array instead of an object. After clear, initialisation restores
        // the four built-in tiers.
        proxy.setConfigDirectory(Boot.configFolder("portals.json", "['gold']"));
        proxy.onInitialization(null);
        assertEquals(4, PortalTier.getAll().size());
        assertEquals(new Color(0xb700c7), PortalTier.get("Mythical").getBeamColor());
    }

    @Test
    void lookupsAndColoursFallBack() {
        // getOrDefault builds an unregistered tier named after the request, so get still finds
        // nothing under that name.
        PortalTier unknown = PortalTier.getOrDefault("Nope");
        assertEquals("Nope", unknown.getName());
        assertNull(PortalTier.get("nope"));
        // A null name gives a tier named 'unknown'.
        assertEquals("unknown", PortalTier.getOrDefault(null).getName());
        assertNull(PortalTier.get(""));
        // Hex without '#' is accepted, and null resets the beam to white.
        unknown.setBeamColor("00ff00");
        assertEquals(Color.GREEN, unknown.getBeamColor());
        unknown.setBeamColor((String) null);
        assertEquals(Color.WHITE, unknown.getBeamColor());
        unknown.setTooltipColor("c");
        // An empty code is ignored, so the earlier 'c' stays.
        unknown.setTooltipColor("");
        assertEquals("\u00a7c", unknown.getTooltipColor());
    }
}
