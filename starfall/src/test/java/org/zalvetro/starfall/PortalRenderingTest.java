/*
 * Checks what RenderTileLootGoblinPortal draws for a portal tile in each animation state, as
 * recorded in DrawLog.LINES. A waiting tile draws only a beam between fog off and fog on. A
 * playing tile draws the portal, elf and chest models and starts its controller's animation. A
 * finished tile draws the stationary chest for its tier, followed by a beam in that tier's colour.
 * Animation data is kept per tile through the tile's factory, and an update tag that moves the
 * tile out of PLAYING must clear the current animation.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.DrawLog;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.side.client.block.CTileLootGoblinPortal;
import org.zalvetro.starfall.side.client.render.RenderTileLootGoblinPortal;

import software.bernie.geckolib3.core.builder.Animation;

class PortalRenderingTest {
    /**
     * Every beam drawing starts with this texture line.
     */
    private static final String BEAM_TEXTURE = "texture starfall:textures/entity/meteor_tail.png";
    /**
     * The beam drawn while waiting. It is also drawn for a finished tile whose tier is unknown.
     */
    private static final String WAITING_BEAM = "beam height 256 color 1.000 0.302 1.000";
    private static RenderTileLootGoblinPortal renderer;

    @BeforeAll
    static void boot() throws Exception {
        Boot.start(Side.CLIENT);
        // The renderer registered for CTileLootGoblinPortal during boot; the tests call it
        // directly.
        renderer = (RenderTileLootGoblinPortal) ClientRegistry.RENDERERS.get(CTileLootGoblinPortal.class);
    }

    private static CTileLootGoblinPortal tile() {
        World world = new World(true);
        // Placing the portal block in a client world is what produces the CTileLootGoblinPortal
        // returned on the next line.
        world.func_180501_a(BlockPos.field_177992_a, StarfallBlocks.LOOT_GOBLIN_PORTAL.func_176223_P(), 3);
        return (CTileLootGoblinPortal) world.func_175625_s(BlockPos.field_177992_a);
    }

    private static List<String> draw(CTileLootGoblinPortal tile) {
        DrawLog.LINES.clear();
        // Draws the tile at offset (0, 0, 0), with 0, -1 and 1 as the remaining arguments.
        renderer.func_192841_a(tile, 0.0, 0.0, 0.0, 0.0f, -1, 1.0f);
        return DrawLog.LINES;
    }

    private static Animation playing(CTileLootGoblinPortal tile) {
        // Looks up the tile's animation data by the renderer's id for that tile. Returns what the
        // controller named 'controller' is currently playing, or null.
        return tile.getFactory().getOrCreateAnimationData(renderer.getUniqueID(tile)).getAnimationControllers().get("controller").getCurrentAnimation();
    }

    @Test
    void eachStateDrawsItsOwnParts() {
        CTileLootGoblinPortal tile = tile();
        // A fresh tile is WAITING, so only the beam is drawn.
        assertEquals(Arrays.asList(BEAM_TEXTURE, "fog off", WAITING_BEAM, "fog on"), draw(tile));

        tile.setAnimationState(PortalAnimationState.PLAYING);
        // Playing draws three models in order: the portal from the block atlas with the portal
        // sprite, then the elf, then the moving chest.
        assertEquals(Arrays.asList("texture minecraft:textures/atlas/blocks.png",
                "model starfall:geo/loot_portal/portal.geo.json sprite starfall:entity/loot_portal/portal",
                "texture starfall:textures/entity/loot_portal/elf.png", "model starfall:geo/loot_portal/elf.geo.json",
                "texture starfall:textures/entity/loot_portal/chest.png", "model starfall:geo/loot_portal/chest.geo.json"), draw(tile));
        // Drawing while PLAYING also sets the controller's current animation to the one named
        // 'animation'.
        assertEquals("animation", playing(tile).animationName);

        tile.setMeteorTier("legendary");
        tile.setAnimationState(PortalAnimationState.FINISHED);
        // Finished draws the tier's chest first, then its beam. For legendary that is
        // chest_legendary.png and a beam coloured 1, 0, 0.
        assertEquals(Arrays.asList("texture starfall:textures/entity/loot_portal/chest_legendary.png",
                "model starfall:geo/loot_portal/chest-stationary.geo.json", BEAM_TEXTURE, "fog off", "beam height 256 color 1.000 0.000 0.000", "fog on"), draw(tile));
    }

    @Test
    void leavingPlayingThroughAnUpdateClearsTheAnimation() {
        CTileLootGoblinPortal tile = tile();
        tile.setAnimationState(PortalAnimationState.PLAYING);
        // This draw starts the animation that the update below must clear.
        draw(tile);
        NBTTagCompound tag = tile.func_189517_E_();
        // The update tag stores the state as its ordinal under the key animState.
        tag.func_74768_a("animState", PortalAnimationState.FINISHED.ordinal());
        tile.handleUpdateTag(tag);
        assertNull(playing(tile));
    }

    @Test
    void unknownTierAndWorldlessTileFallBack() {
        CTileLootGoblinPortal tile = tile();
        tile.setMeteorTier("nope");
        tile.setAnimationState(PortalAnimationState.FINISHED);
        assertEquals(Arrays.asList("texture starfall:textures/entity/loot_portal/chest.png",
                "model starfall:geo/loot_portal/chest-stationary.geo.json", BEAM_TEXTURE, "fog off", WAITING_BEAM, "fog on"), draw(tile));
        // A tile created outside any world draws nothing at all.
        assertEquals(Collections.emptyList(), draw(new CTileLootGoblinPortal()));
    }
}
