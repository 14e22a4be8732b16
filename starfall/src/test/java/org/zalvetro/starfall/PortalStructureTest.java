/*
 * Checks the placed portal as a structure: a main block with a tile, plus part blocks at offsets
 * that depend on the facing. Breaking the main block or a part clears all of them. Parts collide
 * only once the main tile is FINISHED, and a part's boxes span the whole 3x2 measured from that
 * part. Ray traces on a part report the main block, and block states survive a round trip through
 * metadata.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.block.BlockLootGoblinPortal;
import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart;
import org.zalvetro.starfall.common.block.BlockLootGoblinPortalPart.PartOffset;
import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;

class PortalStructureTest {
    private static final BlockPos MAIN = new BlockPos(0, 64, 0);
    /**
     * Both blocks come from StarfallBlocks after boot and are shared by every test.
     */
    private static BlockLootGoblinPortal portal;
    private static BlockLootGoblinPortalPart part;

    @BeforeAll
    static void boot() throws Exception {
        Boot.start(Side.SERVER);
        portal = StarfallBlocks.LOOT_GOBLIN_PORTAL;
        part = StarfallBlocks.LOOT_GOBLIN_PORTAL_PART;
    }

    /**
     * Places the structure at MAIN in a fresh server world and asserts that placement succeeded.
     */
    private static World placed(EnumFacing facing) {
        World world = new World(false);
        assertTrue(portal.placeMultiblock(world, MAIN, facing));
        return world;
    }

    /**
     * Checks that MAIN and each offset for the facing now hold Blocks.field_150350_a.
     */
    private static void assertCleared(World world, EnumFacing facing) {
        assertEquals(Blocks.field_150350_a, world.func_180495_p(MAIN).func_177230_c());
        for (BlockPos offset : BlockLootGoblinPortal.getOffsetsForFacing(facing)) {
            assertEquals(Blocks.field_150350_a, world.func_180495_p(MAIN.func_177971_a(offset)).func_177230_c());
        }
    }

    @Test
    void breakingTheMainBlockOrAPartClearsTheStructure() {
        // The loop tests one facing on each horizontal axis.
        for (EnumFacing facing : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.EAST}) {
            World world = placed(facing);
            world.func_175698_g(MAIN);
            assertCleared(world, facing);
            world = placed(facing);
            // Breaking the part at index 4 of the facing's offsets also clears the main block and
            // its tile.
            world.func_175698_g(MAIN.func_177971_a(BlockLootGoblinPortal.getOffsetsForFacing(facing)[4]));
            assertCleared(world, facing);
            assertNull(world.func_175625_s(MAIN));
        }
    }

    @Test
    void partsCollideOnceFinishedAndBoxesCoverTheWhole3x2() {
        World world = placed(EnumFacing.NORTH);
        BlockPos rightTop = MAIN.func_177982_a(1, 1, 0);
        IBlockState partState = world.func_180495_p(rightTop);
        // A part has no collision box before the main tile is set to FINISHED.
        assertNull(part.func_180646_a(partState, world, rightTop));
        ((TileLootGoblinPortal) world.func_175625_s(MAIN)).setAnimationState(PortalAnimationState.FINISHED);
        // This is the main block's box, (-1, 0, 0) to (2, 2, 1), shifted by the part's offset (1,
        // 1, 0). Subtracting the offset gives (-2, -1, 0) to (1, 1, 1).
        AxisAlignedBB shifted = new AxisAlignedBB(-2.0, -1.0, 0.0, 1.0, 1.0, 1.0);
        assertEquals(shifted, part.func_180646_a(partState, world, rightTop));
        assertEquals(shifted, part.func_185496_a(partState, world, rightTop));
        // The main block's own box is three blocks wide and two high, starting at x -1.
        assertEquals(new AxisAlignedBB(-1.0, 0.0, 0.0, 2.0, 2.0, 1.0), portal.func_185496_a(world.func_180495_p(MAIN), world, MAIN));

        world = placed(EnumFacing.EAST);
        BlockPos eastPart = MAIN.func_177982_a(0, 1, 1);
        // Facing EAST, the span runs along z, so the part at (0, 1, 1) gets z from -2 to 1 and y
        // from -1 to 1.
        assertEquals(new AxisAlignedBB(0.0, -1.0, -2.0, 1.0, 1.0, 1.0), part.func_185496_a(world.func_180495_p(eastPart), world, eastPart));
    }

    @Test
    void rayTraceOnAPartGivesTheMainBlocksResult() {
        World world = placed(EnumFacing.NORTH);
        BlockPos rightTop = MAIN.func_177982_a(1, 1, 0);
        // A ray along +z at x 1.5, y 65.5 passes through the part at (1, 65, 0).
        RayTraceResult hit = world.func_180495_p(rightTop).func_185910_a(world, rightTop, new Vec3d(1.5, 65.5, -1.0), new Vec3d(1.5, 65.5, 2.0));
        // The hit names MAIN and the NORTH side, not the part that was traced.
        assertEquals(MAIN, hit.func_178782_a());
        assertEquals(EnumFacing.NORTH, hit.field_178784_b);

        World alone = new World(false);
        // A part with no main block, its state built from the metadata
        // PartOffset.NS_RIGHT_TOP.ordinal().
        alone.func_180501_a(rightTop, part.func_176203_a(PartOffset.NS_RIGHT_TOP.ordinal()), 3);
        // Without a main block the hit is reported at the part itself. A ray at x 5.5 misses it
        // and returns null.
        assertEquals(rightTop, alone.func_180495_p(rightTop).func_185910_a(alone, rightTop, new Vec3d(1.5, 65.5, -1.0), new Vec3d(1.5, 65.5, 2.0)).func_178782_a());
        assertNull(alone.func_180495_p(rightTop).func_185910_a(alone, rightTop, new Vec3d(5.5, 65.5, -1.0), new Vec3d(5.5, 65.5, 2.0)));
    }

    @Test
    void structureCannotBeMovedRotatedOrDroppedAndMetadataKeepsItsShape() {
        // Both blocks report BLOCK as their push reaction, and the main block refuses rotation.
        assertEquals(EnumPushReaction.BLOCK, portal.func_149656_h(portal.func_176223_P()));
        assertEquals(EnumPushReaction.BLOCK, part.func_149656_h(part.func_176223_P()));
        assertFalse(portal.rotateBlock(new World(false), MAIN, EnumFacing.UP));
        // A part's drop is Items.field_190931_a.
        assertEquals(Items.field_190931_a, part.func_180660_a(part.func_176223_P(), null, 0));
        for (EnumFacing facing : BlockLootGoblinPortal.FACING.func_177700_c()) {
            IBlockState state = portal.func_176223_P().func_177226_a(BlockLootGoblinPortal.FACING, facing);
            // Every FACING value survives a round trip through metadata.
            assertEquals(state, portal.func_176203_a(portal.func_176201_c(state)));
        }
        for (PartOffset offset : PartOffset.values()) {
            IBlockState state = part.func_176223_P().func_177226_a(BlockLootGoblinPortalPart.OFFSET, offset);
            assertEquals(state, part.func_176203_a(part.func_176201_c(state)));
        }
        // Metadata 15 decodes to EW_RIGHT_TOP.
        assertEquals(PartOffset.EW_RIGHT_TOP, part.func_176203_a(15).func_177229_b(BlockLootGoblinPortalPart.OFFSET));
        assertEquals(PartOffset.ABOVE, PartOffset.fromOffset(new BlockPos(0, 0, 1), EnumFacing.NORTH));
    }
}
