/*
 * Client-side subclass of the portal item whose only change is to attach the shared
 * RenderItemLootChest instance as its item-stack renderer.
 */
package org.zalvetro.starfall.side.client.item;

import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.side.client.render.RenderItemLootChest;

public class CItemLootGoblinPortal extends ItemLootGoblinPortal {

    public CItemLootGoblinPortal() {
        super();
        // Set the custom TileEntityItemStackRenderer for item rendering
        this.setTileEntityItemStackRenderer(RenderItemLootChest.getInstance());
    }
}
