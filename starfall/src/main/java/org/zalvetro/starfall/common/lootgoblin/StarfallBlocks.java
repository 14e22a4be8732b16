/*
 * Creates the loot goblin portal block, its part block and its item once, in the static
 * initializer, and hands them to Forge through the registry and model events it subscribes to.
 * Each object is first requested from Proxy so that a side-specific subclass can be used, with the
 * common class as the fallback. ItemLootGoblinPortal reads these same fields to build stacks and
 * place the multiblock. Class initialization on first access ensures the fields are filled before
 * that code can see them.
 */
package org.zalvetro.starfall.common.lootgoblin;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.block.BlockLootGoblinPortal;
import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart;
import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.proxy.Proxy;

/**
 * Central registry for Starfall blocks, items, and tile entities.
 * Uses static initialization and event handlers.
 */
@Mod.EventBusSubscriber(modid = "starfall")
public class StarfallBlocks {

    public static final BlockLootGoblinPortal LOOT_GOBLIN_PORTAL;

    public static final BlockLootGoblinPortalPart LOOT_GOBLIN_PORTAL_PART;

    public static final ItemLootGoblinPortal LOOT_GOBLIN_PORTAL_ITEM;

    static {
        // Built in a local first, because a final static field may be assigned only once, which
        // rules out assigning it in both the try and the catch.
        BlockLootGoblinPortal portalBlock;
        try {
            portalBlock = Proxy.getInstance(BlockLootGoblinPortal.class);
        } catch (Exception e) {
            // Any exception from Proxy falls back to the common class; the error is logged and
            // loading continues.
            StarfallMod.getLogger().error("Failed to create side-specific portal block, using common", e);
            portalBlock = new BlockLootGoblinPortal();
        }
        LOOT_GOBLIN_PORTAL = portalBlock;

        BlockLootGoblinPortalPart partBlock;
        try {
            partBlock = Proxy.getInstance(BlockLootGoblinPortalPart.class);
        } catch (Exception e) {
            StarfallMod.getLogger().error("Failed to create side-specific portal part block, using common", e);
            partBlock = new BlockLootGoblinPortalPart();
        }
        LOOT_GOBLIN_PORTAL_PART = partBlock;

        ItemLootGoblinPortal portalItem;
        try {
            portalItem = Proxy.getInstance(ItemLootGoblinPortal.class);
        } catch (Exception e) {
            StarfallMod.getLogger().error("Failed to create side-specific portal item, using common", e);
            portalItem = new ItemLootGoblinPortal();
        }
        LOOT_GOBLIN_PORTAL_ITEM = portalItem;
    }

    /**
     * The tile entity class comes from Proxy.getClass, so it may differ by side while always
     * registering under the same starfall:loot_goblin_portal id.
     */
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Register blocks
        event.getRegistry().register(LOOT_GOBLIN_PORTAL);
        event.getRegistry().register(LOOT_GOBLIN_PORTAL_PART);

        // Register tile entity (side-specific class from the proxy)
        GameRegistry.registerTileEntity(Proxy.getClass(TileLootGoblinPortal.class),
                new ResourceLocation("starfall", "loot_goblin_portal"));

        StarfallMod.getLogger().info("Registered loot goblin portal blocks and tile entity");
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Register item
        event.getRegistry().register(LOOT_GOBLIN_PORTAL_ITEM);

        StarfallMod.getLogger().info("Registered loot goblin portal item");
    }

    /**
     * Only metadata 0 gets a model. Every stack built by createStack keeps its tier and static
     * flag in NBT rather than metadata, so all tiers and both modes render with this one inventory
     * model.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Only run on client side
        if (FMLCommonHandler.instance().getSide().isClient()) {
            // Register item model for inventory rendering
            ModelLoader.setCustomModelResourceLocation(
                LOOT_GOBLIN_PORTAL_ITEM,
                0,
                new ModelResourceLocation(LOOT_GOBLIN_PORTAL_ITEM.getRegistryName(), "inventory")
            );
        }
    }
}
