package org.zalvetro.starfall.common.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;

/**
 * Item form of the Loot Goblin Portal.
 * Placing this item creates a multiblock meteor chest.
 * Stores tier and animation mode in NBT.
 */
public class ItemLootGoblinPortal extends Item {

    /**
     * These keys are stored in saved stacks. Renaming them makes old stacks fall back to the
     * defaults.
     */
    public static final String NBT_TIER = "tier";
    public static final String NBT_STATIC = "static";

    public ItemLootGoblinPortal() {
        super();
        ResourceLocation regName = new ResourceLocation("starfall", "loot_goblin_portal_item");
        setRegistryName(regName);
        func_77655_b(regName.func_110623_a());
        func_77627_a(true);
        func_77625_d(64);
    }

    /**
     * Add all tier variants to creative tab (with and without static mode).
     */
    @Override
    public void func_150895_a(@Nonnull CreativeTabs creativetab, @Nonnull NonNullList<ItemStack> items) {
        if (!this.func_194125_a(creativetab)) return;

        // Each registered tier gives two stacks. Their order follows the registry HashMap, not the
        // order of registration.
        for (PortalTier tier : PortalTier.getAll()) {
            // Animated version
            items.add(createStack(tier.getName(), false));
            // Static version
            items.add(createStack(tier.getName(), true));
        }
    }

    /**
     * Create an item stack for the given tier and animation mode.
     */
    public static ItemStack createStack(String tier, boolean isStatic) {
        // Both NBT keys are always written here, so the getters' defaults only apply to stacks
        // that lack them.
        ItemStack stack = new ItemStack(StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a(NBT_TIER, tier);
        nbt.func_74757_a(NBT_STATIC, isStatic);
        stack.func_77982_d(nbt);
        return stack;
    }

    @Nonnull
    @Override
    public String func_77667_c(@Nonnull ItemStack stack) {
        // Use different unlocalized names for static vs animated
        // The name depends only on the static flag; the tier shows through the tooltip.
        return "item.loot_goblin_portal." + (isStatic(stack) ? "static" : "animated");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world,
                             @Nonnull List<String> tooltip, @Nonnull ITooltipFlag flag) {
        // Add tier info to tooltip
        String tierName = getTier(stack);
        PortalTier tier = PortalTier.get(tierName);
        if (tier != null) {
            // Capitalize tier name for display
            String displayName = tierName.substring(0, 1).toUpperCase() + tierName.substring(1);
            tooltip.add(I18n.func_135052_a("tooltip.loot_goblin_portal.tier", displayName));
        }

        // Show static/animated mode
        if (isStatic(stack)) {
            tooltip.add(I18n.func_135052_a("tooltip.loot_goblin_portal.mode.static"));
        } else {
            tooltip.add(I18n.func_135052_a("tooltip.loot_goblin_portal.mode.animated"));
        }
    }

    @Nonnull
    @Override
    public EnumActionResult func_180614_a(@Nonnull EntityPlayer player, @Nonnull World world,
                                          @Nonnull BlockPos pos, @Nonnull EnumHand hand,
                                          @Nonnull EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Client-side: return success early, placement happens on the server
        if (world.field_72995_K) {
            // The client reports success without checking, even when the server later fails to
            // place.
            return EnumActionResult.SUCCESS;
        }

        ItemStack stack = player.func_184586_b(hand);

        // Get the position where the player wants to place (block adjacent to clicked face)
        BlockPos placePos = pos.func_177972_a(facing);

        // Get horizontal facing of the player
        EnumFacing portalFacing = player.func_174811_aO();
        // Only east and west are reversed; north and south pass through unchanged. The same
        // adjusted facing goes to the structure and to the tile, so the two always agree.
        if (portalFacing == EnumFacing.EAST || portalFacing == EnumFacing.WEST) {
            portalFacing = portalFacing.func_176734_d(); // Flip E/W
        }

        // Try to place the multiblock structure
        // If placement fails, the tile is not touched and the item is not consumed.
        if (!StarfallBlocks.LOOT_GOBLIN_PORTAL.placeMultiblock(world, placePos, portalFacing)) {
            return EnumActionResult.FAIL;
        }

        // Configure the TileEntity
        TileLootGoblinPortal tile = (TileLootGoblinPortal) world.func_175625_s(placePos);
        // With no tile at placePos, the structure stays with tile defaults but the item is still
        // used up.
        if (tile != null) {
            tile.setMeteorTier(getTier(stack));
            tile.setFacing(portalFacing);

            // Set animation mode based on static flag
            // A static portal starts FINISHED and needs no start tick. Only an animated one
            // records the world time it began.
            if (isStatic(stack)) {
                tile.setAnimationState(PortalAnimationState.FINISHED);
            } else {
                tile.setAnimationState(PortalAnimationState.PLAYING);
                tile.setAnimationStartTick(world.func_82737_E());
            }

            // Save TileEntity state
            tile.func_70296_d();

            // Send update to client
            world.func_184138_a(placePos, world.func_180495_p(placePos), world.func_180495_p(placePos), 3);
        }

        // Consume item (unless creative mode)
        if (!player.func_184812_l_()) {
            stack.func_190918_g(1);
        }

        return EnumActionResult.SUCCESS;
    }

    /**
     * Get the tier from item NBT.
     */
    public static String getTier(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null && nbt.func_74764_b(NBT_TIER)) {
            return nbt.func_74779_i(NBT_TIER);
        }
        // This default need not be a registered tier. The WAILA fallback stack also uses "rare".
        return "rare";  // Default tier
    }

    /**
     * Check if the item should create a static (finished) portal.
     */
    public static boolean isStatic(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null && nbt.func_74764_b(NBT_STATIC)) {
            return nbt.func_74767_n(NBT_STATIC);
        }
        return false;  // Default: animated
    }
}
