/*
 * Gives GeckoLib the locations for a non-animated chest on a portal tile. It uses the stationary
 * model, a texture picked from the tile's meteor tier and no animation file.
 */
package org.zalvetro.starfall.side.client.model;

import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelLootChestStationary extends AnimatedGeoModel<CTileLootGoblinPortal> {

    private static final ResourceLocation MODEL_LOCATION = 
        new ResourceLocation("starfall", "geo/loot_portal/chest-stationary.geo.json");
    
    // Fallback texture if tier is unknown
    private static final ResourceLocation DEFAULT_TEXTURE = 
        new ResourceLocation("starfall", "textures/entity/loot_portal/chest.png");

    @Override
    public ResourceLocation getModelLocation(CTileLootGoblinPortal object) {
        return MODEL_LOCATION;
    }

    /**
     * Same lookup as ModelLootChest.getTextureLocation; a change to how tier chest textures are
     * named has to be made in both.
     */
    @Override
    public ResourceLocation getTextureLocation(CTileLootGoblinPortal tile) {
        // Get the texture based on the portal's meteor tier
        String tierName = tile.getMeteorTier();
        if (tierName != null && !tierName.isEmpty()) {
            PortalTier tier = PortalTier.get(tierName);
            if (tier != null && tier.getChestTexture() != null) {
                return new ResourceLocation("starfall", "textures/entity/loot_portal/" + tier.getChestTexture());
            }
        }
        // Fall back to default texture
        return DEFAULT_TEXTURE;
    }

    /**
     * Null because this model is drawn without animation; unlike ModelLootChest, it does not name
     * the shared loot_portal animation file.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(CTileLootGoblinPortal animatable) {
        return null;
    }
}
