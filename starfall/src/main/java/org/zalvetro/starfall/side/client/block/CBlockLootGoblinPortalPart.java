package org.zalvetro.starfall.side.client.block;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart;

/**
 * Client-side block class for the portal extension part.
 */
public class CBlockLootGoblinPortalPart extends BlockLootGoblinPortalPart {
}
