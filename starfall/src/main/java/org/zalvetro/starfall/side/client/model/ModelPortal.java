/*
 * Gives GeckoLib fixed locations for the portal figure of the loot portal tile; every tile gets
 * the same model, texture and animation file.
 */
package org.zalvetro.starfall.side.client.model;

import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelPortal extends AnimatedGeoModel<CTileLootGoblinPortal> {

    private static final ResourceLocation MODEL_LOCATION = 
        new ResourceLocation("starfall", "geo/loot_portal/portal.geo.json");
    
    private static final ResourceLocation TEXTURE_LOCATION = 
        new ResourceLocation("starfall", "textures/entity/loot_portal/portal.png");
    
    // Animation is in a combined file with chest and elf
    private static final ResourceLocation ANIMATION_LOCATION = 
        new ResourceLocation("starfall", "animations/loot_portal.animation.json");

    @Override
    public ResourceLocation getModelLocation(CTileLootGoblinPortal object) {
        return MODEL_LOCATION;
    }

    /**
     * Names the same PNG that TextureStitchHandler stitches into the block atlas as
     * starfall:entity/loot_portal/portal.
     */
    @Override
    public ResourceLocation getTextureLocation(CTileLootGoblinPortal object) {
        return TEXTURE_LOCATION;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTileLootGoblinPortal animatable) {
        return ANIMATION_LOCATION;
    }
}
