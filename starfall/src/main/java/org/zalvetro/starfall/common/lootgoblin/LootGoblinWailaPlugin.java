/*
 * Supplies the Waila tooltip for loot goblin portal tiles: the icon stack, a head line with the
 * coloured tier name, and a tail line with the mod label. register ties this single object to all
 * three hooks for TileLootGoblinPortal. Each hook reads the tile's tier and animation state from
 * the accessor at the moment it is called.
 */
package org.zalvetro.starfall.common.lootgoblin;

import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nonnull;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;
import mcp.mobius.waila.config.FormattingConfig;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.translation.I18n;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;

/**
 * WAILA plugin for displaying loot goblin portal tiers.
 * Shows portal tier in head section and Borealis identifier in tail.
 */
@WailaPlugin
public class LootGoblinWailaPlugin implements IWailaPlugin, IWailaDataProvider {

    @Override
    public void register(IWailaRegistrar registrar) {
        registrar.registerStackProvider(this, TileLootGoblinPortal.class);
        registrar.registerHeadProvider(this, TileLootGoblinPortal.class);
        registrar.registerTailProvider(this, TileLootGoblinPortal.class);
    }

    @Nonnull
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        TileEntity te = accessor.getTileEntity();
        if (te instanceof TileLootGoblinPortal) {
            String tier = ((TileLootGoblinPortal) te).getMeteorTier();
            // The icon uses the static item variant whenever the animation has finished, so an
            // animated portal that has completed shows the same icon as one placed as static.
            boolean isFinished = ((TileLootGoblinPortal) te).getAnimationState() == PortalAnimationState.FINISHED;
            return ItemLootGoblinPortal.createStack(tier, isFinished);
        }
        // The fallback matches the item's own NBT defaults: tier "rare", animated.
        return ItemLootGoblinPortal.createStack("rare", false);
    }

    @Nonnull
    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // Clearing removes Waila's default head lines, leaving at most the tier line. A null or
        // empty tier leaves the head empty.
        tooltip.clear();
        TileEntity te = accessor.getTileEntity();
        if (te instanceof TileLootGoblinPortal) {
            String tier = ((TileLootGoblinPortal) te).getMeteorTier();
            if (tier != null && !tier.isEmpty()) {
                // Only the first letter is upper-cased; for example, "epic" becomes "Epic".
                String displayName = tier.substring(0, 1).toUpperCase() + tier.substring(1);
                PortalTier portalTier = PortalTier.get(tier);
                // Unregistered tiers still display, using the same "§f" default that a new
                // PortalTier gets.
                String color = portalTier != null ? portalTier.getTooltipColor() : "§f";
                tooltip.add(I18n.func_74837_a("tooltip.loot_goblin_portal.tier", color + displayName));
            }
        }
        return tooltip;
    }

    @Nonnull
    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        tooltip.clear();
        // With no mod-name format configured, the tail ends up empty.
        if (!Strings.isNullOrEmpty(FormattingConfig.modNameFormat)) {
            tooltip.add(String.format(FormattingConfig.modNameFormat, "§6Borealis§9 |§b Starfall"));
        }
        return tooltip;
    }
}
