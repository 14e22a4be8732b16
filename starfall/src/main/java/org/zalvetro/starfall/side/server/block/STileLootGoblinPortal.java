package org.zalvetro.starfall.side.server.block;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;

/**
 * Server-side tile entity for the portal.
 */
public class STileLootGoblinPortal extends TileLootGoblinPortal {
}
