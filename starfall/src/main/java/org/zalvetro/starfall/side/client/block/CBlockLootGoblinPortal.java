package org.zalvetro.starfall.side.client.block;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortal;

/**
 * Client-side block class for the portal.
 */
public class CBlockLootGoblinPortal extends BlockLootGoblinPortal {
}
