package org.zalvetro.starfall.side.client.block;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.block.BlockFallenMeteor;

/**
 * Client-side block class of a meteor.
 */
public class CBlockFallenMeteor extends BlockFallenMeteor {
	public CBlockFallenMeteor(Meteor meteor) {
		super(meteor);
	}
}
