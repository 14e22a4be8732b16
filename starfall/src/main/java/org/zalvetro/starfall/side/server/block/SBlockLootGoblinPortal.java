package org.zalvetro.starfall.side.server.block;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortal;

/**
 * Server-side block class for the portal.
 */
public class SBlockLootGoblinPortal extends BlockLootGoblinPortal {
}
