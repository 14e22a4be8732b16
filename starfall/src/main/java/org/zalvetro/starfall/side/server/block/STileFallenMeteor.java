package org.zalvetro.starfall.side.server.block;

import org.zalvetro.starfall.common.block.TileFallenMeteor;

/**
 * Server-side tile entity of a meteor.
 */
public class STileFallenMeteor extends TileFallenMeteor {
}
