/*
 * Gives GeckoLib the resource locations for the animated chest on a portal tile. The model and
 * animation file are fixed, and the texture is chosen per tile from its meteor tier. The animation
 * file is the same one ModelPortal and ModelLootElf return, so all three parts animate from one
 * file.
 */
package org.zalvetro.starfall.side.client.model;

import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelLootChest extends AnimatedGeoModel<CTileLootGoblinPortal> {

    private static final ResourceLocation MODEL_LOCATION = 
        new ResourceLocation("starfall", "geo/loot_portal/chest.geo.json");
    
    // Fallback texture if tier is unknown
    private static final ResourceLocation DEFAULT_TEXTURE = 
        new ResourceLocation("starfall", "textures/entity/loot_portal/chest.png");
    
    private static final ResourceLocation ANIMATION_LOCATION = 
        new ResourceLocation("starfall", "animations/loot_portal.animation.json");

    @Override
    public ResourceLocation getModelLocation(CTileLootGoblinPortal object) {
        return MODEL_LOCATION;
    }

    @Override
    public ResourceLocation getTextureLocation(CTileLootGoblinPortal tile) {
        // Get the texture based on the portal's meteor tier
        String tierName = tile.getMeteorTier();
        // Falls back to DEFAULT_TEXTURE when the tier name is null or empty, when PortalTier.get
        // finds no tier, or when the tier has no chest texture. For example, a tier whose chest
        // texture is "chest_gold.png" yields starfall:textures/entity/loot_portal/chest_gold.png,
        // built anew on each call.
        if (tierName != null && !tierName.isEmpty()) {
            PortalTier tier = PortalTier.get(tierName);
            if (tier != null && tier.getChestTexture() != null) {
                return new ResourceLocation("starfall", "textures/entity/loot_portal/" + tier.getChestTexture());
            }
        }
        // Fall back to default texture
        return DEFAULT_TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTileLootGoblinPortal animatable) {
        return ANIMATION_LOCATION;
    }
}
