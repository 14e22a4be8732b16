package org.zalvetro.starfall.common.block;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;

/**
 * Invisible blocks that occupy the surrounding space of a Loot Goblin Portal.
 * Each part represents one block position in the portal's shape,
 * relative to the main base block.
 *
 * The part blocks are not opaque, are never rendered, only collide once the
 * portal's animation has finished, and delegate ray tracing and breaking back
 * to the main BlockLootGoblinPortal.
 *
 * Part positions (relative to base block, for a NORTH/SOUTH-facing portal):
 *   left_bottom:  (-1, 0, 0)    left_top:  (-1, 1, 0)
 *   right_bottom: ( 1, 0, 0)    right_top: ( 1, 1, 0)
 *   above:        ( 0, 1, 0)
 *
 * For EAST/WEST-facing portals, the same offsets are used but in the Z axis:
 *   left_bottom:  (0, 0, -1)    left_top:  (0, 1, -1)
 *   right_bottom: (0, 0,  1)    right_top: (0, 1,  1)
 *   above:        (0, 1, 0)
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockLootGoblinPortalPart extends Block {

    /**
     * Enum representing the 9 possible offset positions for a part block.
     * These are stored as BlockState properties so each part knows its role.
     */
    public enum PartOffset implements IStringSerializable {
        // Directly above the base block
        ABOVE(0, 1, 0, true, true),

        // Left/Right parts (NS-facing)
        NS_LEFT_BOTTOM(-1, 0, 0, true, false),
        NS_LEFT_TOP(-1, 1, 0, true, false),
        NS_RIGHT_BOTTOM(1, 0, 0, true, false),
        NS_RIGHT_TOP(1, 1, 0, true, false),

        // Left/Right parts (EW-facing)
        EW_LEFT_BOTTOM(0, 0, -1, false, true),
        EW_LEFT_TOP(0, 1, -1, false, true),
        EW_RIGHT_BOTTOM(0, 0, 1, false, true),
        EW_RIGHT_TOP(0, 1, 1, false, true);

        private final BlockPos offset;
        private final boolean forNS;
        private final boolean forEW;

        PartOffset(int x, int y, int z, boolean forNS, boolean forEW) {
            this.offset = new BlockPos(x, y, z);
            this.forNS = forNS;
            this.forEW = forEW;
        }

        public BlockPos getOffset() {
            return offset;
        }

        /**
         * Whether this offset applies to a portal with the given facing.
         */
        public boolean isForFacing(EnumFacing facing) {
            // ABOVE is flagged for both axes, so it matches any facing. The NS_ and EW_ constants
            // each match only their own axis.
            boolean isNS = BlockLootGoblinPortal.isNorthSouthFacing(facing);
            return isNS ? forNS : forEW;
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }

        /**
         * Look up the correct PartOffset for a given raw offset and facing.
         */
        public static PartOffset fromOffset(BlockPos offset, EnumFacing facing) {
            // Offsets are unique across constants, so at most one entry matches. An offset from
            // the other axis is rejected by isForFacing and falls through to ABOVE.
            for (PartOffset po : values()) {
                if (po.offset.equals(offset) && po.isForFacing(facing)) {
                    return po;
                }
            }
            // Fallback - shouldn't happen
            return ABOVE;
        }
    }

    public static final PropertyEnum<PartOffset> OFFSET = PropertyEnum.func_177709_a("offset", PartOffset.class);

    public BlockLootGoblinPortalPart() {
        super(Material.field_151567_E); // PORTAL material - non-solid
        ResourceLocation name = new ResourceLocation("starfall", "loot_goblin_portal_part");
        this.func_149663_c(name.func_110623_a()); // unlocalized name matches registry name
        this.setRegistryName(name);
        // The default is ABOVE, the same part that meta 0 decodes to.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(OFFSET, PartOffset.ABOVE));

        // Make them immune to breaking except by breaking the base
        this.func_149711_c(-1.0F); // unbreakable hardness
        this.func_149752_b(6000000.0F); // blast resistance
        this.func_149715_a(0.5F); // slight glow

        this.func_149713_g(0); // no light opacity
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, OFFSET);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        PartOffset[] values = PartOffset.values();
        // Metadata above 8 is clamped to the last constant, EW_RIGHT_TOP, so out-of-range meta
        // never throws.
        int index = Math.min(meta, values.length - 1);
        return this.func_176223_P().func_177226_a(OFFSET, values[index]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Metadata is the enum ordinal, and the nine constants fit in the 0-15 range. Reordering
        // or inserting constants changes which part every saved block decodes to.
        return state.func_177229_b(OFFSET).ordinal();
    }

    /**
     * Get the correct block state for a part at the given offset from the base.
     */
    public static IBlockState getStateForOffset(BlockPos offset, EnumFacing facing) {
        // An offset that isn't in the table for this facing yields an ABOVE state, whose main
        // position is then one block below the part.
        PartOffset partOffset = PartOffset.fromOffset(offset, facing);
        return StarfallBlocks.LOOT_GOBLIN_PORTAL_PART.func_176223_P()
                .func_177226_a(OFFSET, partOffset);
    }

    /**
     * Given a part block's position and state, find the main portal block position.
     */
    @Nullable
    public BlockPos getMainBlockPos(BlockPos partPos, IBlockState state) {
        // For example, NS_RIGHT_TOP at (11, 65, 4) resolves to the main block at (10, 64, 4).
        PartOffset offset = state.func_177229_b(OFFSET);
        // The main block is at partPos minus the offset
        return partPos.func_177973_b(offset.getOffset());
    }

    // ===== Rendering =====

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false; // Not opaque
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false; // Not a full cube
    }

    // ===== Collision & AABB: delegate to the portal shape from the base block =====

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        PartOffset offset = blockState.func_177229_b(OFFSET);
        BlockPos mainPos = pos.func_177973_b(offset.getOffset());
        TileEntity te = worldIn.func_175625_s(mainPos);

        if (te instanceof TileLootGoblinPortal) {
            TileLootGoblinPortal portal = (TileLootGoblinPortal) te;
            // Parts only collide once the animation is FINISHED. Any other state, or a missing
            // tile entity, gives an empty box.
            if (portal.getAnimationState() != PortalAnimationState.FINISHED) {
                return field_185506_k; // No collision while animating
            }

            IBlockState mainState = worldIn.func_180495_p(mainPos);
            EnumFacing facing;
            if (mainState.func_177230_c() instanceof BlockLootGoblinPortal) {
                facing = mainState.func_177229_b(BlockLootGoblinPortal.FACING);
            } else {
                // Determine facing from the part's offset if main block is not a portal
                facing = offset.forNS ? EnumFacing.NORTH : EnumFacing.EAST;
            }

            // The full shape is in the main block's local coordinates.
            AxisAlignedBB fullAABB = BlockLootGoblinPortal.getFullAABB(facing);

            // Shift the full portal shape into this part's local coordinates
            return fullAABB.func_72317_d(
                    -offset.getOffset().func_177958_n(),
                    -offset.getOffset().func_177956_o(),
                    -offset.getOffset().func_177952_p()
            );
        }

        // No portal nearby - no collision
        return field_185506_k;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Unlike collision, the outline needs no tile entity and ignores the animation state, so
        // it shows even while the portal animates.
        PartOffset offset = state.func_177229_b(OFFSET);
        BlockPos mainPos = pos.func_177973_b(offset.getOffset());

        // Try to get facing from main block, fall back to offset-based detection
        IBlockState mainState = world.func_180495_p(mainPos);
        EnumFacing facing;
        if (mainState.func_177230_c() instanceof BlockLootGoblinPortal) {
            facing = mainState.func_177229_b(BlockLootGoblinPortal.FACING);
        } else {
            facing = offset.forNS ? EnumFacing.NORTH : EnumFacing.EAST;
        }

        AxisAlignedBB fullAABB = BlockLootGoblinPortal.getFullAABB(facing);

        // Shift the full portal shape into this part's local coordinates, same as collision
        return fullAABB.func_72317_d(
                -offset.getOffset().func_177958_n(),
                -offset.getOffset().func_177956_o(),
                -offset.getOffset().func_177952_p()
        );
    }

    @Override
    @Nullable
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
        PartOffset offset = blockState.func_177229_b(OFFSET);
        BlockPos mainPos = pos.func_177973_b(offset.getOffset());
        IBlockState mainState = worldIn.func_180495_p(mainPos);

        // The main block's result is returned as is, so a hit on any part reports whatever the
        // main block computes.
        if (mainState.func_177230_c() instanceof BlockLootGoblinPortal) {
            // Delegate raytrace to the main portal block
            return mainState.func_185910_a(worldIn, mainPos, start, end);
        }

        // If the main block is gone, the part's own bounding box is traced instead.
        return super.func_180636_a(blockState, worldIn, pos, start, end);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a; // AIR - parts don't drop anything
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK; // Can't be moved
    }

    /**
     * Blocks are single shared instances, so this flag is shared by every part in the world. While
     * it is set, any part broken, including during removal of the main block, skips the main-block
     * lookup and only runs super.
     */
    private boolean isMultiBreaking = false;
    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        if (!isMultiBreaking) {
            try {
                isMultiBreaking = true;
                BlockPos mainPos = getMainBlockPos(pos, state);
                if (mainPos != null) {
                    IBlockState mainState = world.func_180495_p(mainPos);
                    if (mainState.func_177230_c() instanceof BlockLootGoblinPortal) {
                        // Remove the main portal block as well
                        world.func_175698_g(mainPos);
                    }
                }
            } finally {
                // The flag is reset even if removing the main block throws, so later breaks still
                // reach the main block.
                isMultiBreaking = false;
            }
        }
        // Runs on both paths, whether or not the main block was removed.
        super.func_180663_b(world, pos, state);
    }
}
