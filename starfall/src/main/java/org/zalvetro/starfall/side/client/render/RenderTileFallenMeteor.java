/*
 * Draws a colored beam rising from a fallen meteor block after the normal tile rendering, using
 * the meteor's tail color and tail height. The beam is skipped when the tile has no meteor or its
 * tail is off, and the boolean hook returns true for every tile.
 */
package org.zalvetro.starfall.side.client.render;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.side.client.block.CTileFallenMeteor;

/**
 * Renders the tail beam of our tile entity {@link CTileFallenMeteor}.
 */
@ParametersAreNonnullByDefault
public final class RenderTileFallenMeteor extends TileEntitySpecialRenderer<CTileFallenMeteor> {
    private static final ResourceLocation TEXTURE_METEOR_TAIL = new ResourceLocation("starfall", "textures/entity/meteor_tail.png");

    @Override
    public void func_192841_a(CTileFallenMeteor tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // The parent draw runs first, so the beam is added to the standard tile output.
        super.func_192841_a(tileEntity, x, y, z, partialTicks, destroyStage, alpha);

        final Meteor meteor = tileEntity.getMeteor();

        if (meteor != null && tileEntity.hasTail()) {
            func_147499_a(TEXTURE_METEOR_TAIL);

            // The world's total time is the time input of the beam drawer.
            final double totalWorldTime = tileEntity.func_145831_w().func_82737_E();
            // The tail color's channels go into the beam color array exactly as the color returns
            // them, with no scaling.
            final float[] baseColors = {meteor.getTailColor().getRed(), meteor.getTailColor().getGreen(), meteor.getTailColor().getBlue()};

            GlStateManager.func_179106_n();
            // The int cast drops any fractional part of the tail height before it sets the beam
            // height. The GL state calls just before and just after bracket this draw.
            TileEntityBeaconRenderer.func_188205_a(x, y, z, partialTicks, 1.0, totalWorldTime, 0, (int) meteor.getTailHeight(), baseColors, 0.2, 0.25);
            GlStateManager.func_179127_m();
        }
    }

    @Override
    public boolean func_188185_a(final CTileFallenMeteor tileFallenMeteor) {
        return true;
    }
}
