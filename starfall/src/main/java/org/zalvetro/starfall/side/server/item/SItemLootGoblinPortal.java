package org.zalvetro.starfall.side.server.item;

import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;

/**
 * Server-side variant of the portal item.
 */
public class SItemLootGoblinPortal extends ItemLootGoblinPortal {
}
