/*
 * Checks what the portal item lists in the creative tab and how it names and describes a stack.
 * The mod's own tab gets one stack for each of four tiers in each of two modes, and any other tab
 * gets none. The tier and static flag read from a stack decide its translation key, display name
 * and tooltip lines. There are fallbacks for an unknown tier and for a stack that carries neither
 * value.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.side.client.proxy.ClientProxy;

class PortalItemTabTest {
    /**
     * Set once, after Boot.start has registered the item; the helpers and tests below all read it.
     */
    private static ItemLootGoblinPortal ITEM;

    @BeforeAll
    static void boot() throws Exception {
        Boot.start(Side.CLIENT);
        ITEM = StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM;
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Only the stack and the line list are supplied; the other two arguments are null.
        ITEM.func_77624_a(stack, null, lines, null);
        return lines;
    }

    @Test
    void tabListsBothModesOfEachTierNamedInEnglish() {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        ITEM.func_150895_a(ClientProxy.CREATIVE_TAB, stacks);
        Set<String> listed = new HashSet<>();
        for (ItemStack stack : stacks) {
            // Each stack is reduced to a 'tier mode' string, so the set shows which pairs are
            // present.
            listed.add(ItemLootGoblinPortal.getTier(stack) + (ItemLootGoblinPortal.isStatic(stack) ? " static" : " animated"));
        }
        // Eight stacks and eight distinct pairs together mean that no pair is listed twice.
        assertEquals(8, stacks.size());
        assertEquals(new HashSet<>(Arrays.asList("rare static", "rare animated", "legendary static", "legendary animated",
                "mythical static", "mythical animated", "arcana static", "arcana animated")), listed);

        ItemStack fixed = ItemLootGoblinPortal.createStack("legendary", true);
        // The static flag, not the tier, picks the key suffix: .static here and .animated below.
        assertEquals("item.loot_goblin_portal.static", ITEM.func_77667_c(fixed));
        assertEquals("Loot Goblin Portal (Static)", fixed.func_82833_r());
        // The tier line comes first and capitalises the tier, so legendary becomes Legendary. The
        // mode line follows.
        assertEquals(Arrays.asList("Tier: Legendary", "Static"), tooltip(fixed));
        ItemStack moving = ItemLootGoblinPortal.createStack("rare", false);
        assertEquals("item.loot_goblin_portal.animated", ITEM.func_77667_c(moving));
        assertEquals(Arrays.asList("Tier: Rare", "Animated"), tooltip(moving));
    }

    @Test
    void otherTabsUnknownTiersAndBareStacksFallBack() {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        // A tab other than ClientProxy.CREATIVE_TAB, whose icon method is overridden only to
        // return null.
        ITEM.func_150895_a(new CreativeTabs("other") {
            @Override
            public ItemStack func_78016_d() {
                return null;
            }
        }, stacks);
        assertTrue(stacks.isEmpty());
        // An unknown tier drops the tier line and keeps only the mode line.
        assertEquals(Arrays.asList("Animated"), tooltip(ItemLootGoblinPortal.createStack("nope", false)));
        // A stack built straight from the item, without createStack, reads as tier rare and not
        // static.
        ItemStack bare = new ItemStack(ITEM);
        assertEquals("rare", ItemLootGoblinPortal.getTier(bare));
        assertFalse(ItemLootGoblinPortal.isStatic(bare));
    }
}
