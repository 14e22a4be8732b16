/*
 * Boots the client with one configured meteor and places its block. It then reads the shared draw
 * log to check three things: the bound renderer draws the tail beam, reading back the tile's own
 * update tag turns the tail off, and setting "tail" to true brings it back.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.DrawLog;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.side.client.block.CTileFallenMeteor;
import org.zalvetro.starfall.side.client.render.RenderTileFallenMeteor;

class FallenMeteorTest {
    @Test
    void fallenMeteorDrawsItsTailWhileTheTileHasOne() throws Exception {
        // Height 80.7 is truncated to 80, and colour 66CCFF gives 102/255, 204/255 and 255/255,
        // which is the 0.400 0.800 1.000 in the expected beam line.
        Boot.start(Side.CLIENT, "meteors.json", "{'ice': {'tail': {'color': '66CCFF', 'height': 80.7}}}");
        World world = new World(true);
        BlockPos pos = new BlockPos(3, 64, 5);
        world.func_180501_a(pos, Meteor.get("ice").getBlock().func_176223_P(), 3);
        CTileFallenMeteor tile = (CTileFallenMeteor) world.func_175625_s(pos);
        assertSame(Meteor.get("ice"), tile.getMeteor());

        RenderTileFallenMeteor renderer = (RenderTileFallenMeteor) ClientRegistry.RENDERERS.get(CTileFallenMeteor.class);
        List<String> beam = Arrays.asList("texture starfall:textures/entity/meteor_tail.png", "fog off",
                "beam height 80 color 0.400 0.800 1.000", "fog on");
        assertEquals(beam, draw(renderer, tile));

        NBTTagCompound tag = tile.func_189517_E_();
        // After the tile reads back its own tag, it has no tail, so nothing is drawn.
        tile.handleUpdateTag(tag);
        assertEquals(Collections.emptyList(), draw(renderer, tile));
        tag.func_74757_a("tail", true);
        tile.handleUpdateTag(tag);
        assertEquals(beam, draw(renderer, tile));
    }

    private static List<String> draw(RenderTileFallenMeteor renderer, CTileFallenMeteor tile) {
        DrawLog.LINES.clear();
        // Renders at offset zero with destroy stage -1. The returned list is the shared log
        // itself, so each result must be compared before the next call clears it.
        renderer.func_192841_a(tile, 0.0, 0.0, 0.0, 0.0f, -1, 1.0f);
        return DrawLog.LINES;
    }
}
