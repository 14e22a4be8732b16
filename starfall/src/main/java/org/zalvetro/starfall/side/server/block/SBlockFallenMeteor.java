package org.zalvetro.starfall.side.server.block;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.block.BlockFallenMeteor;

/**
 * Server-side block class of a meteor.
 */
public class SBlockFallenMeteor extends BlockFallenMeteor {
	public SBlockFallenMeteor(Meteor meteor) {
		super(meteor);
	}
}
