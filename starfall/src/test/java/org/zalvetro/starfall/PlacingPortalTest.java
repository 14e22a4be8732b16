/*
 * Places the loot goblin portal with its item and checks the result in a server world, then in a
 * client world. The player's yaw picks the portal's facing and which offset table, OFFSETS_NS or
 * OFFSETS_EW, gets part blocks. The stack's tier and static flag are copied to the main tile. A
 * refused placement must fail without using up the item, creating a tile or changing any cell.
 * Finally the update packet from the server tile is fed to a client tile to check that its state
 * carries over.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortal;
import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart;
import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;

class PlacingPortalTest {
    /**
     * Clicking GROUND on its UP face puts the main block at MAIN, one block higher.
     */
    private static final BlockPos GROUND = new BlockPos(0, 63, 0);
    private static final BlockPos MAIN = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() throws Exception {
        Boot.start(Side.CLIENT);
    }

    /**
     * Passes the main hand, the UP face and the hit point (0.5, 1.0, 0.5) on the clicked block to
     * the portal item's handler, and returns its result.
     */
    private static EnumActionResult use(World world, EntityPlayer player, BlockPos clicked) {
        return StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM.func_180614_a(player, world, clicked, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1.0f, 0.5f);
    }

    /**
     * Builds a player with the given yaw whose main hand holds a stack from
     * ItemLootGoblinPortal.createStack for that tier and mode.
     */
    private static EntityPlayer holding(World world, float yaw, String tier, boolean isStatic) {
        EntityPlayer player = new EntityPlayer(world);
        player.field_70177_z = yaw;
        player.func_184611_a(EnumHand.MAIN_HAND, ItemLootGoblinPortal.createStack(tier, isStatic));
        return player;
    }

    @Test
    void itemPlacesStaticAndAnimatedPortalsAndTheUpdateReachesTheClient() {
        World world = new World(false);
        // This value is read back later as the animated portal's start tick.
        world.func_82738_a(1234L);
        // Yaw 180 gives a portal facing NORTH, with its parts at OFFSETS_NS.
        EntityPlayer north = holding(world, 180.0f, "legendary", true);
        assertEquals(EnumActionResult.SUCCESS, use(world, north, GROUND));
        assertEquals(EnumFacing.NORTH, world.func_180495_p(MAIN).func_177229_b(BlockLootGoblinPortal.FACING));
        for (BlockPos offset : BlockLootGoblinPortal.OFFSETS_NS) {
            assertTrue(world.func_180495_p(MAIN.func_177971_a(offset)).func_177230_c() instanceof BlockLootGoblinPortalPart);
        }
        TileLootGoblinPortal tile = (TileLootGoblinPortal) world.func_175625_s(MAIN);
        assertEquals("legendary", tile.getMeteorTier());
        // A static stack places a portal that is already FINISHED.
        assertEquals(PortalAnimationState.FINISHED, tile.getAnimationState());
        // The single item is used up, leaving a count of 0.
        assertEquals(0, north.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        // Yaw 270 gives a portal that the client later reports as facing WEST, with its parts at
        // OFFSETS_EW.
        EntityPlayer east = holding(world, 270.0f, "arcana", false);
        // With this capabilities flag set, placing leaves the stack count at 1.
        east.field_71075_bZ.field_75098_d = true;
        BlockPos main = new BlockPos(10, 64, 0);
        assertEquals(EnumActionResult.SUCCESS, use(world, east, new BlockPos(10, 63, 0)));
        for (BlockPos offset : BlockLootGoblinPortal.OFFSETS_EW) {
            assertTrue(world.func_180495_p(main.func_177971_a(offset)).func_177230_c() instanceof BlockLootGoblinPortalPart);
        }
        TileLootGoblinPortal animated = (TileLootGoblinPortal) world.func_175625_s(main);
        // An animated stack starts PLAYING, with its start tick set to the 1234 given to the
        // world.
        assertEquals(PortalAnimationState.PLAYING, animated.getAnimationState());
        assertEquals(1234L, animated.getAnimationStartTick());
        assertEquals(1, east.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        World client = new World(true);
        // Setting the server's main state at main in the client world is what gives it the
        // CTileLootGoblinPortal read on the next line.
        client.func_180501_a(main, world.func_180495_p(main), 3);
        CTileLootGoblinPortal clientTile = (CTileLootGoblinPortal) client.func_175625_s(main);
        // The first argument is null; only the server tile's packet is passed.
        clientTile.onDataPacket(null, animated.func_189518_D_());
        assertEquals(PortalAnimationState.PLAYING, clientTile.getAnimationState());
        assertEquals("arcana", clientTile.getMeteorTier());
        assertEquals(EnumFacing.WEST, clientTile.getFacing());
        assertEquals(1234L, clientTile.getAnimationStartTick());
    }

    @Test
    void refusedPlacementLeavesTheWorldAsItWas() {
        IBlockState fire = new BlockFire().func_176223_P();
        // The four obstacles sit at different spots around MAIN, and each one must make placement
        // fail.
        refused(new BlockPos(-1, 65, 0), fire);
        refused(new BlockPos(2, 64, 0), fire);
        refused(new BlockPos(0, 64, -1), new Block(Material.field_151587_i).func_176223_P());
        refused(new BlockPos(1, 65, 0), new Block(Material.field_151576_e).func_176223_P());
        // The null pair makes refused use main (0, 255, 0) and place no obstacle.
        refused(null, null);
        World client = new World(true);
        // In a client world the call still returns SUCCESS, but nothing is placed: MAIN keeps the
        // same block that refused compares cells against.
        assertEquals(EnumActionResult.SUCCESS, use(client, holding(client, 180.0f, "rare", true), GROUND));
        assertEquals(Blocks.field_150350_a, client.func_180495_p(MAIN).func_177230_c());
    }

    /** An obstacle in or beside a cell, or (with none) a top row above the build height. */
    private static void refused(BlockPos obstaclePos, IBlockState obstacle) {
        World world = new World(false);
        // Main is MAIN when an obstacle is given and (0, 255, 0) otherwise. Either way the player
        // clicks the block directly below it.
        BlockPos main = obstaclePos != null ? MAIN : new BlockPos(0, 255, 0);
        if (obstaclePos != null) {
            world.func_180501_a(obstaclePos, obstacle, 3);
        }
        EntityPlayer player = holding(world, 180.0f, "rare", true);
        // Placement must return FAIL, the stack must still hold 1, and no tile may appear at main.
        assertEquals(EnumActionResult.FAIL, use(world, player, main.func_177982_a(0, -1, 0)));
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        assertNull(world.func_175625_s(main));
        for (BlockPos offset : BlockLootGoblinPortal.OFFSETS_NS) {
            BlockPos cell = main.func_177971_a(offset);
            // Each OFFSETS_NS cell must be unchanged: the obstacle where it was put, and the
            // default state of Blocks.field_150350_a everywhere else.
            assertEquals(cell.equals(obstaclePos) ? obstacle : Blocks.field_150350_a.func_176223_P(), world.func_180495_p(cell));
        }
    }
}
