/*
 * Tile entity that looks up its meteor from the BlockFallenMeteor at its own position on first
 * request, then caches it.
 */
package org.zalvetro.starfall.common.block;

import net.minecraft.tileentity.TileEntity;

import org.zalvetro.starfall.common.Meteor;

/**
 * Fallen meteor tile entity
 * 
 */
public class TileFallenMeteor extends TileEntity {

	private Meteor meteor = null;

	public Meteor getMeteor() {
		// Only the first call does the lookup; the cast throws ClassCastException if the block
		// there is not a BlockFallenMeteor.
		if (meteor == null)
			meteor = ((BlockFallenMeteor) field_145850_b.func_180495_p(field_174879_c).func_177230_c()).getMeteor();
		return meteor;
	}

}
