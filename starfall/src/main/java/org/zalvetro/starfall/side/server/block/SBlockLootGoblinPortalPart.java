package org.zalvetro.starfall.side.server.block;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart;

/**
 * Server-side block class for the portal extension part.
 */
public class SBlockLootGoblinPortalPart extends BlockLootGoblinPortalPart {
}
