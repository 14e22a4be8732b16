/*
 * Client-side fallen meteor tile that widens the render distance and the render box so its upward
 * tail stays visible, and renders in every pass. The tail flag comes from the sync tag and is
 * cleared when that tag omits it.
 */
package org.zalvetro.starfall.side.client.block;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;

import org.zalvetro.starfall.common.block.TileFallenMeteor;

public class CTileFallenMeteor extends TileFallenMeteor {
	/**
	 * True until the first update tag arrives.
	 */
	private boolean hasTail = true;
	
	@Override
	public double func_145833_n() {
		// We need extended rendering range...
		return 169 * 100;
	}
	
	@Override
	public boolean shouldRenderInPass(int pass) {
		// Render in every pass so the tail can draw on the transparency pass
		return true;
	}
	
	@Nonnull
	@Override
	public AxisAlignedBB getRenderBoundingBox() {
		// The box starts as a zero-size box at the block position and is grown by 1, 256, 1 so the
		// tall tail is not culled.
		return new AxisAlignedBB(field_174879_c, field_174879_c).func_72321_a(1, 256, 1);
	}
	
	public boolean hasTail() {
		return hasTail;
	}
	
	@Override
	public void handleUpdateTag(@Nonnull NBTTagCompound tagCompound) {
		super.handleUpdateTag(tagCompound);
		
		// A missing key clears the tail rather than keeping the previous value.
		if (tagCompound.func_74764_b("tail")) {
			this.hasTail = tagCompound.func_74767_n("tail");
		} else {
			this.hasTail = false;
		}
	}
}
