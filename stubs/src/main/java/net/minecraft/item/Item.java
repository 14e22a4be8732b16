// Stand-in for Minecraft 1.12.2 with Forge: an item type.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private String unlocalizedName;
    private CreativeTabs tab;
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block block) {
        // A block with no item gives null here; the real lookup returns air.
        return BLOCK_TO_ITEM.get(block);
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /**
     * The flag is ignored here; the real item stores it.
     */
    public Item func_77627_a(boolean hasSubtypes) {
        return this;
    }

    /**
     * The size is ignored; the real item stores it as its stack limit.
     */
    public Item func_77625_d(int maxStackSize) {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    protected boolean func_194125_a(CreativeTabs targetTab) {
        return targetTab != null && targetTab == tab;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            items.add(new ItemStack(this));
        }
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer renderer) {
        this.teisr = renderer;
    }

    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() {
        return teisr;
    }
}
