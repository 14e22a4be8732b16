/*
 * Gives GeckoLib fixed locations for drawing the chest as an item: the stationary chest model and
 * the default chest texture, the same for every tier, with no animation file.
 */
package org.zalvetro.starfall.side.client.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelLootChestItem extends AnimatedGeoModel<LootChestItemAnimatable> {

    // Stationary chest model for item rendering (no animations)
    private static final ResourceLocation MODEL_LOCATION = 
        new ResourceLocation("starfall", "geo/loot_portal/chest-stationary.geo.json");
    
    // Chest texture
    private static final ResourceLocation TEXTURE_LOCATION = 
        new ResourceLocation("starfall", "textures/entity/loot_portal/chest.png");

    @Override
    public ResourceLocation getModelLocation(LootChestItemAnimatable object) {
        return MODEL_LOCATION;
    }

    @Override
    public ResourceLocation getTextureLocation(LootChestItemAnimatable object) {
        return TEXTURE_LOCATION;
    }

    /**
     * Paired with LootChestItemAnimatable, which registers no animation controllers, so no
     * animation file is named.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(LootChestItemAnimatable animatable) {
        // No animations for item rendering - return null
        return null;
    }
}
