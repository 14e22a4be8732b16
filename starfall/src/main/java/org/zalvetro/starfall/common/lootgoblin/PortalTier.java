package org.zalvetro.starfall.common.lootgoblin;

import com.google.common.collect.Maps;

import java.awt.Color;
import java.util.Collection;
import java.util.Map;

/**
 * Represents a portal tier with its visual configuration.
 * Tiers define chest textures, beam colors and tooltip colors.
 */
public class PortalTier {

    /**
     * The key may differ from the tier's own name, which keeps its case.
     */
    private static final Map<String, PortalTier> REGISTRY = Maps.newHashMap();

    private final String name;
    private String chestTexture;
    private Color beamColor;
    private String tooltipColor;

    public PortalTier(String name) {
        this.name = name;
        this.chestTexture = "chest.png";
        this.beamColor = Color.WHITE;
        this.tooltipColor = "§f";  // Default to white
    }

    /**
     * Register a tier in the global registry.
     */
    public static void register(String name, PortalTier tier) {
        // Names are lowercased on register and on lookup, so lookups ignore case. Registering the
        // same name again replaces the earlier tier. A null name throws.
        REGISTRY.put(name.toLowerCase(), tier);
    }

    /**
     * Get a registered tier by name, or null if not found.
     */
    public static PortalTier get(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return REGISTRY.get(name.toLowerCase());
    }

    /**
     * Get a registered tier, or create and return a default tier if not found.
     */
    public static PortalTier getOrDefault(String name) {
        PortalTier tier = get(name);
        if (tier == null) {
            // The fallback tier is never added to the registry, so each call builds a new one with
            // default visuals.
            tier = new PortalTier(name != null ? name : "unknown");
        }
        return tier;
    }

    /**
     * Get all registered tiers.
     */
    public static Collection<PortalTier> getAll() {
        // This is a live view. clear() or register() change what callers see, including while they
        // are iterating.
        return REGISTRY.values();
    }

    /**
     * Clear all registered tiers.
     */
    public static void clear() {
        REGISTRY.clear();
    }

    // Getters

    public String getName() {
        return name;
    }

    public String getChestTexture() {
        return chestTexture;
    }

    public Color getBeamColor() {
        return beamColor;
    }

    public String getTooltipColor() {
        return tooltipColor;
    }

    // Setters

    public void setChestTexture(String chestTexture) {
        this.chestTexture = chestTexture;
    }

    public void setBeamColor(Color beamColor) {
        this.beamColor = beamColor;
    }

    public void setTooltipColor(String colorCode) {
        if (colorCode != null && !colorCode.isEmpty()) {
            // Takes the code without the section sign, e.g. "6" becomes "§6". Null or empty keeps
            // the previous colour.
            this.tooltipColor = "§" + colorCode;
        }
    }

    /**
     * "ff8800" and "#ff8800" decode alike. Unlike setTooltipColor, null, empty or bad input resets
     * the colour to white.
     */
    public void setBeamColor(String hexCode) {
        if (hexCode != null && !hexCode.isEmpty()) {
            try {
                // Prepend '#' if not present
                String colorStr = hexCode.startsWith("#") ? hexCode : "#" + hexCode;
                this.beamColor = Color.decode(colorStr);
            } catch (NumberFormatException e) {
                // Invalid hex code, fall back to white
                this.beamColor = Color.WHITE;
            }
        } else {
            this.beamColor = Color.WHITE;
        }
    }
}
