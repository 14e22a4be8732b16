/*
 * Draws a loot goblin portal tile according to its animation state. While waiting it shows a
 * fixed-color beam; while playing it shows the animated portal, elf and chest models; once
 * finished it shows a stationary chest and a tier-colored beam. A static fetcher registered with
 * AnimationController returns the portal model only while renderModel has set the shared
 * currentProcessingModel. renderingPortal marks the span in which the portal is drawn with the
 * block atlas sprite. Each model draw sits inside a transform that centers it on the block and
 * turns it to the tile's facing, and that transform is closed afterwards.
 */
package org.zalvetro.starfall.side.client.render;

import java.awt.Color;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;
import org.zalvetro.starfall.side.client.event.TextureStitchHandler;
import org.zalvetro.starfall.side.client.model.ModelLootChest;
import org.zalvetro.starfall.side.client.model.ModelLootChestStationary;
import org.zalvetro.starfall.side.client.model.ModelLootElf;
import org.zalvetro.starfall.side.client.model.ModelPortal;

import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.particles.integration.GeckoParticleManager;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Is responsible for rendering things about our tile entity {@link CTileLootGoblinPortal}.
 */
@ParametersAreNonnullByDefault
public class RenderTileLootGoblinPortal extends TileEntitySpecialRenderer<CTileLootGoblinPortal> implements IGeoRenderer<CTileLootGoblinPortal> {
    /**
     * The model currently being rendered; handed to {@link AnimationController} through the model fetcher for portal
     * tiles.
     */
    private static AnimatedGeoModel<?> currentProcessingModel = null;

    /** The meteor tail texture, used for the beams */
    private static final ResourceLocation TEXTURE_METEOR_TAIL = new ResourceLocation("starfall", "textures/entity/meteor_tail.png");
    /** Beam color for waiting state */
    private static final float[] WAITING_BEAM_COLOR = {1.0f, 0.302f, 1.0f};
    /** Height of the beacon beam */
    private static final float BEAM_HEIGHT = 256.0f;

    static {
        // Registered once, when the class loads. The fetcher answers only for portal tiles while
        // currentProcessingModel is set; otherwise it returns null.
        AnimationController.addModelFetcher((object) -> {
            if (object instanceof CTileLootGoblinPortal && currentProcessingModel != null) {
                return currentProcessingModel;
            }
            return null;
        });
    }

    private final ModelPortal portalModel;
    private final ModelLootElf elfModel;
    private final ModelLootChest chestModel;
    private final ModelLootChestStationary stationaryChestModel;
    /**
     * True only during renderPortalModel, and read back through useAtlasTexture.
     */
    private boolean renderingPortal = false;

    public RenderTileLootGoblinPortal() {
        this.portalModel = new ModelPortal();
        this.elfModel = new ModelLootElf();
        this.chestModel = new ModelLootChest();
        this.stationaryChestModel = new ModelLootChestStationary();
    }

    @Override
    public void func_192841_a(CTileLootGoblinPortal tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Nothing is drawn for a tile without a world, since both beam paths read its total time.
        if (tile == null || tile.func_145831_w() == null) {
            return;
        }

        PortalAnimationState state = tile.getAnimationState();

        // A state outside these three cases draws nothing.
        switch (state) {
            case WAITING:
                // Render beacon beam
                renderBeam(tile, x, y, z, partialTicks, WAITING_BEAM_COLOR);
                break;
            case PLAYING:
                // Render portal + elf + chest animation
                renderModel(tile, x, y, z, partialTicks);
                break;
            case FINISHED:
                // Render stationary chest + tier-colored beam
                renderStationaryChest(tile, x, y, z, partialTicks);
                // The color comes from the meteor tier name; a missing or unknown tier falls back
                // to the waiting color.
                float[] beamColor = getBeamColorForTier(tile.getMeteorTier());
                renderBeam(tile, x, y, z, partialTicks, beamColor);
                break;
        }
    }

    /**
     * Renders a beacon beam at the given position with the specified color.
     *
     * @param tile the portal tile entity
     * @param x the x position
     * @param y the y position
     * @param z the z position
     * @param partialTicks the partial tick time
     * @param color the RGB color array {r, g, b} as floats 0.0-1.0
     */
    private void renderBeam(CTileLootGoblinPortal tile, double x, double y, double z, float partialTicks, float[] color) {
        func_147499_a(TEXTURE_METEOR_TAIL);

        double totalWorldTime = tile.func_145831_w().func_82737_E();

        GlStateManager.func_179106_n();
        // BEAM_HEIGHT of 256.0 is cast to a beam height of 256. The world's total time is the
        // beam's time input, and the GL state calls on either side bracket the draw.
        TileEntityBeaconRenderer.func_188205_a(x, y, z, partialTicks, 1.0, totalWorldTime, 0, (int) BEAM_HEIGHT, color, 0.2, 0.25);
        GlStateManager.func_179127_m();
    }

    /**
     * Gets the beam color for a given tier name from PortalTier.
     *
     * @param tierName the tier name
     * @return RGB color array {r, g, b} as floats 0.0-1.0
     */
    private float[] getBeamColorForTier(String tierName) {
        // A null or empty name and an unknown tier each return the WAITING_BEAM_COLOR array
        // itself. Example: a tier beam color of (255, 128, 0) becomes {1.0, 0.502, 0.0}.
        if (tierName == null || tierName.isEmpty()) {
            return WAITING_BEAM_COLOR;
        }

        PortalTier tier = PortalTier.get(tierName);
        if (tier != null) {
            Color beamColor = tier.getBeamColor();
            return new float[]{beamColor.getRed() / 255f, beamColor.getGreen() / 255f, beamColor.getBlue() / 255f};
        }

        return WAITING_BEAM_COLOR;
    }

    /**
     * Renders the stationary chest model at the portal position.
     *
     * @param tile the portal tile entity
     * @param x the x position
     * @param y the y position
     * @param z the z position
     * @param partialTicks the partial tick time
     */
    private void renderStationaryChest(CTileLootGoblinPortal tile, double x, double y, double z, float partialTicks) {
        GlStateManager.func_179094_E();
        // Moves the model to the block center on x and z, then rotates it about the vertical axis
        // by the facing's horizontal angle.
        GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
        float yRot = tile.getFacing().func_185119_l();
        GlStateManager.func_179114_b(yRot, 0.0f, 1.0f, 0.0f);

        try {
            GeoModel geoModel = stationaryChestModel.getModel(stationaryChestModel.getModelLocation(tile));
            if (geoModel != null) {
                // Unlike the portal, the stationary chest binds its own texture from its model
                // provider.
                Minecraft.func_71410_x().field_71446_o.func_110577_a(stationaryChestModel.getTextureLocation(tile));
                software.bernie.geckolib3.core.util.Color renderColor = getRenderColor(tile, partialTicks);
                render(geoModel, tile, partialTicks, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
            }
        } catch (Exception e) {
            // The error is logged and the closing call after the try still runs.
            StarfallMod.getLogger().error("[LootPortal] Error rendering stationary chest", e);
        }

        GlStateManager.func_179121_F();
    }

    private void renderModel(CTileLootGoblinPortal tile, double x, double y, double z, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
        float yRot = tile.getFacing().func_185119_l();
        GlStateManager.func_179114_b(yRot, 0.0f, 1.0f, 0.0f);

        try {
            // The same ID is passed to the animation update of all three models.
            Integer uniqueId = getUniqueID(tile);

            // Set before any of the three draws and kept through the elf and chest draws, so the
            // fetcher returns the portal model for this tile during the whole sequence.
            currentProcessingModel = portalModel;
            renderPortalModel(tile, partialTicks, uniqueId);
            renderRegularModel(elfModel, tile, partialTicks, uniqueId);
            renderRegularModel(chestModel, tile, partialTicks, uniqueId);
        } catch (Exception e) {
            StarfallMod.getLogger().error("[LootPortal] Error rendering model", e);
        } finally {
            // Cleared in finally, so the fetcher returns no stale model after this call even if a
            // draw threw.
            currentProcessingModel = null;
        }

        GlStateManager.func_179121_F();
    }

    private void renderPortalModel(CTileLootGoblinPortal tile, float partialTicks, Integer uniqueId) {
        // Raised before the lookup and lowered on both the early return and the normal exit.
        renderingPortal = true;
        GeoModel geoModel = portalModel.getModel(portalModel.getModelLocation(tile));

        if (geoModel == null) {
            renderingPortal = false;
            return;
        }

        portalModel.setLivingAnimations(tile, uniqueId);

        float yaw = tile.getFacing().func_185119_l();
        // Particle transforms are updated from the built model and the facing's angle before the
        // draw.
        GeckoParticleManager.getInstance().updateParticleTransforms(tile, geoModel, yaw);

        // The portal binds the block texture atlas instead of a texture of its own, while
        // useAtlasTexture reports true.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
        software.bernie.geckolib3.core.util.Color renderColor = getRenderColor(tile, partialTicks);
        render(geoModel, tile, partialTicks, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);

        renderingPortal = false;
    }

    private void renderRegularModel(AnimatedGeoModel<CTileLootGoblinPortal> model, CTileLootGoblinPortal tile, float partialTicks, Integer uniqueId) {
        GeoModel geoModel = model.getModel(model.getModelLocation(tile));
        // As in renderPortalModel, animations are set before the texture is bound and the model
        // drawn.
        model.setLivingAnimations(tile, uniqueId);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(model.getTextureLocation(tile));
        software.bernie.geckolib3.core.util.Color renderColor = getRenderColor(tile, partialTicks);
        render(geoModel, tile, partialTicks, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
    }

    /**
     * Paired with getAtlasSprite, which supplies the portal sprite from TextureStitchHandler.
     */
    public boolean useAtlasTexture() {
        return renderingPortal;
    }

    public TextureAtlasSprite getAtlasSprite() {
        return TextureStitchHandler.getPortalSprite();
    }

    @Override
    public ModelPortal getGeoModelProvider() {
        return portalModel;
    }

    @Override
    public ResourceLocation getTextureLocation(CTileLootGoblinPortal instance) {
        // Delegates to the portal model only. The elf and chest draws bind their own textures
        // directly.
        return portalModel.getTextureLocation(instance);
    }

    @Override
    public boolean func_188185_a(final CTileLootGoblinPortal tile) {
        // Returns true for every tile, whatever its state.
        return true;
    }
}
