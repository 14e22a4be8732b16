/*
 * Keeps a tail flag taken from update tags, which RenderTileFallenMeteor reads through hasTail
 * before it draws a tail, and has the tile render in every pass with an unbounded render box.
 */
package org.zalvetro.starfall.side.client.block;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;

import org.zalvetro.starfall.common.block.TileFallenMeteor;

public class CTileFallenMeteor extends TileFallenMeteor {

    private boolean hasTail = false;

    @Override
    public double func_145833_n() {
        return 16900.0D;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return true;
    }

    @Nonnull
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        return INFINITE_EXTENT_AABB;
    }

    public boolean hasTail() {
        return hasTail;
    }

    @Override
    public void handleUpdateTag(@Nonnull NBTTagCompound tagCompound) {
        super.handleUpdateTag(tagCompound);
        if (tagCompound.func_74764_b("tail")) {
            hasTail = tagCompound.func_74767_n("tail");
        } else {
            hasTail = false;
        }
    }
}
