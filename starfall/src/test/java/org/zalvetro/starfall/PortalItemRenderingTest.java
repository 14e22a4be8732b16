/*
 * Checks that the portal item is drawn as a chest whose texture follows the stack's tier. The item
 * model names builtin/entity as its parent. The item's stack renderer records what it draws in
 * DrawLog.LINES, which draw clears first and then returns.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.DrawLog;
import host.Resources;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;

class PortalItemRenderingTest {
    /**
     * Returns the shared DrawLog.LINES list itself, so each result must be compared before the
     * next draw clears it.
     */
    private static List<String> draw(ItemStack stack) {
        DrawLog.LINES.clear();
        StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM.getTileEntityItemStackRenderer().func_179022_a(stack);
        return DrawLog.LINES;
    }

    private static List<String> chest(String texture) {
        return Arrays.asList("texture starfall:textures/entity/loot_portal/" + texture, "model starfall:geo/loot_portal/chest-stationary.geo.json");
    }

    @Test
    void itemDrawsTheChestOfItsTier() throws Exception {
        Boot.start(Side.CLIENT);
        // The model location registered under starfall:loot_goblin_portal_item@0 becomes the file
        // models/item/<path>.json in the same namespace.
        ResourceLocation model = ModelLoader.MODELS.get("starfall:loot_goblin_portal_item@0");
        ResourceLocation file = new ResourceLocation(model.func_110624_b(), "models/item/" + model.func_110623_a() + ".json");
        assertEquals("builtin/entity", Resources.readJson(Minecraft.func_71410_x().func_110442_L(), file).get("parent").getAsString());
        assertEquals(chest("chest_mythical.png"), draw(ItemLootGoblinPortal.createStack("mythical", false)));
        // An unknown tier and a stack of Items.field_190931_a both fall back to chest.png. The
        // stationary chest model is used in every case, whether or not the stack is static.
        assertEquals(chest("chest.png"), draw(ItemLootGoblinPortal.createStack("nope", true)));
        assertEquals(chest("chest.png"), draw(new ItemStack(Items.field_190931_a)));
    }
}
