/*
 * Checks that a portal tile's state survives a save and load and reaches a client tile through the
 * update tag. The state covered is animation state, facing, chest offset, tier and start tick.
 * Also checks that reading a tag with missing or unknown values keeps the defaults.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;

class PortalTileSyncTest {
    /**
     * Compares the five values that both tests expect a tag to carry.
     */
    private static void assertSameState(TileLootGoblinPortal expected, TileLootGoblinPortal actual) {
        assertEquals(expected.getAnimationState(), actual.getAnimationState());
        assertEquals(expected.getFacing(), actual.getFacing());
        assertEquals(expected.getChestOffset(), actual.getChestOffset());
        assertEquals(expected.getMeteorTier(), actual.getMeteorTier());
        assertEquals(expected.getAnimationStartTick(), actual.getAnimationStartTick());
    }

    @Test
    void saveLoadAndUpdateTagCarryTheWholeState() throws Exception {
        Boot.start(Side.CLIENT);
        World server = new World(false);
        BlockPos pos = new BlockPos(4, 70, -9);
        StarfallBlocks.LOOT_GOBLIN_PORTAL.placeMultiblock(server, pos, EnumFacing.EAST);
        TileLootGoblinPortal tile = (TileLootGoblinPortal) server.func_175625_s(pos);
        tile.setAnimationState(PortalAnimationState.PLAYING);
        // Set explicitly, even though placement already used EAST, so the value being written is
        // known.
        tile.setFacing(EnumFacing.EAST);
        tile.setChestOffset(new BlockPos(1, 2, 3));
        tile.setMeteorTier("mythical");
        // Five billion is beyond the int range, so this round trip fails unless the tick is kept
        // as a long.
        tile.setAnimationStartTick(5_000_000_000L);

        TileLootGoblinPortal loaded = new TileLootGoblinPortal();
        // The saved output is read into a fresh tile that has no world or position.
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertSameState(tile, loaded);

        World client = new World(true);
        // Setting the portal's state at pos gives the client world its own tile to receive the
        // tag.
        client.func_180501_a(pos, server.func_180495_p(pos), 3);
        TileLootGoblinPortal clientTile = (TileLootGoblinPortal) client.func_175625_s(pos);
        clientTile.handleUpdateTag(tile.func_189517_E_());
        assertSameState(tile, clientTile);
        // After the update tag, the client tile is still at the position it already had.
        assertEquals(pos, clientTile.func_174877_v());
    }

    @Test
    void absentOrUnknownKeysKeepTheDefaults() {
        TileLootGoblinPortal tile = new TileLootGoblinPortal();
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("chestOffsetX", 4);
        // 7 matches no PortalAnimationState value. The other chest offset keys and all remaining
        // fields are absent.
        tag.func_74768_a("animState", 7);
        tile.func_145839_a(tag);
        // An unknown ordinal keeps WAITING, and an absent facing stays NORTH.
        assertEquals(PortalAnimationState.WAITING, tile.getAnimationState());
        assertEquals(EnumFacing.NORTH, tile.getFacing());
        // Only the given X is read; Y and Z stay 0.
        assertEquals(new BlockPos(4, 0, 0), tile.getChestOffset());
        assertEquals("", tile.getMeteorTier());
        assertEquals(0L, tile.getAnimationStartTick());
    }
}
