// Stand-in for Minecraft 1.12.2: draws an item stack with code.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public void func_179022_a(ItemStack stack) {
    }
}
