/*
 * Draws a beam from the beacon renderer as the meteor's tail above each CTileFallenMeteor whose
 * meteor is set and whose tail flag is on. The beam takes its colour from the meteor's tail colour
 * and its height from the meteor's tail height.
 */
package org.zalvetro.starfall.side.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.side.client.block.CTileFallenMeteor;

public final class RenderTileFallenMeteor extends TileEntitySpecialRenderer<CTileFallenMeteor> {

    private static final ResourceLocation TEXTURE_METEOR_TAIL = new ResourceLocation("starfall", "textures/entity/meteor_tail.png");

    @Override
    public void func_192841_a(CTileFallenMeteor tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(tileEntity, x, y, z, partialTicks, destroyStage, alpha);
        Meteor meteor = tileEntity.getMeteor();
        // Both checks are needed, because a tile without a meteor has no colour or height to draw
        // with.
        if (meteor != null && tileEntity.hasTail()) {
            func_147499_a(TEXTURE_METEOR_TAIL);
            double totalWorldTime = tileEntity.func_145831_w().func_82737_E();
            float[] baseColors = new float[] {meteor.getTailColor().getRed(), meteor.getTailColor().getGreen(), meteor.getTailColor().getBlue()};
            // The two GlStateManager calls wrap only the beam draw, so keep them paired if the
            // draw changes.
            GlStateManager.func_179106_n();
            // The tail height is cast to int, so a height of 12.7 is passed as 12.
            TileEntityBeaconRenderer.func_188205_a(x, y, z, partialTicks, 1.0D, totalWorldTime, 0, (int) meteor.getTailHeight(), baseColors, 0.2D, 0.25D);
            GlStateManager.func_179127_m();
        }
    }

    @Override
    public boolean func_188185_a(CTileFallenMeteor tileFallenMeteor) {
        // Returns true for every tile, whatever its state.
        return true;
    }
}
