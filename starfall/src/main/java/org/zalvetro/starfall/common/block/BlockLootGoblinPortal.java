/*
 * Main block of a portal three cells wide and two tall. The other five cells hold
 * BlockLootGoblinPortalPart blocks at the offsets chosen by the horizontal FACING property. North
 * and south spread the portal along x, while east and west spread it along z, and the same choice
 * picks the box returned by both box overrides. placeMultiblock checks all six cells before
 * writing, places the main block and then the parts, and undoes partial work on failure.
 * func_180663_b clears the parts when the main block is removed. Tile entities come from a
 * constructor that Proxy resolves lazily.
 */
package org.zalvetro.starfall.common.block;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.proxy.Proxy;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockLootGoblinPortal extends BlockContainer
{
	/**
	 * Only the four horizontal facings are allowed, so the facing fits into two bits of metadata.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	
	// Multiblock part offsets relative to the main block position.
	public static final BlockPos[] OFFSETS_NS = new BlockPos[] {
		new BlockPos( 0, 1,  0),
		new BlockPos(-1, 0,  0),
		new BlockPos(-1, 1,  0),
		new BlockPos( 1, 0,  0),
		new BlockPos( 1, 1,  0)
	};
	
	// Multiblock part offsets relative to the main block position.
	public static final BlockPos[] OFFSETS_EW = new BlockPos[] {
		new BlockPos(0, 1,  0),
		new BlockPos(0, 0, -1),
		new BlockPos(0, 1, -1),
		new BlockPos(0, 0,  1),
		new BlockPos(0, 1,  1)
	};
	
	/**
	 * These boxes reach past the block's own cell to cover all six cells. The north/south box runs
	 * from x -1 to 2, and the east/west box runs from z -1 to 2, both two blocks tall.
	 */
	private static final AxisAlignedBB AABB_FULL_NS = new AxisAlignedBB(-1.0, 0.0, 0.0, 2.0, 2.0, 1.0);
	private static final AxisAlignedBB AABB_FULL_EW = new AxisAlignedBB(0.0, 0.0, -1.0, 1.0, 2.0, 2.0);
	
	private static Constructor<? extends TileLootGoblinPortal> constructor;
	
	public BlockLootGoblinPortal()
	{
		super(Material.field_151567_E);
		
		ResourceLocation name = new ResourceLocation(StarfallMod.MOD_ID, "loot_goblin_portal");
		
		func_149663_c(name.func_110623_a());
		setRegistryName(name);
		
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		func_149711_c(-1.0f);
		func_149752_b(6000000.0f);
		func_149715_a(0.5f);
		func_149713_g(0);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, FACING);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Masking with 3 keeps the index within 0..3, so meta 6 is read as index 2. func_176201_c
		// writes the facing's index back, so the two calls round-trip.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(FACING).func_176736_b();
	}
	
	public static boolean isNorthSouthFacing(EnumFacing facing)
	{
		return (facing == EnumFacing.NORTH) || (facing == EnumFacing.SOUTH);
	}
	
	public static BlockPos[] getOffsetsForFacing(EnumFacing facing)
	{
		return isNorthSouthFacing(facing) ? OFFSETS_NS : OFFSETS_EW;
	}
	
	public static AxisAlignedBB getFullAABB(EnumFacing facing)
	{
		return isNorthSouthFacing(facing) ? AABB_FULL_NS : AABB_FULL_EW;
	}
	
	@Nullable
	@Override
	public TileEntity func_149915_a(@Nonnull World world, int meta)
	{
		try
		{
			if (constructor == null)
			{
				constructor = Proxy.getConstructor(TileLootGoblinPortal.class);
			}
			
			return constructor.newInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			return null;
		}
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		// Both box overrides return the whole-portal box, so one block's box spans the full frame.
		return getFullAABB(blockState.func_177229_b(FACING));
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return getFullAABB(state.func_177229_b(FACING));
	}
	
	@Override
	public EnumPushReaction func_149656_h(IBlockState state)
	{
		return EnumPushReaction.BLOCK;
	}
	
	/**
	 * This is an instance field on a single block object, so it is shared by every portal. While
	 * it is set, a nested call skips part removal and only runs the superclass step.
	 */
	private boolean isMultiBreaking = false;
	
	@Override
	public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state)
	{
		if (!isMultiBreaking)
		{
			try
			{
				// The flag is cleared in finally, so an exception during removal cannot leave
				// later removals disabled.
				isMultiBreaking = true;
				
				EnumFacing facing = state.func_177229_b(FACING);
				BlockPos[] offsets = getOffsetsForFacing(facing);
				
				for (BlockPos offset : offsets)
				{
					BlockPos partPos = pos.func_177971_a(offset);
					IBlockState partState = world.func_180495_p(partPos);
					
					// Only offsets that still hold a portal part are cleared, so unrelated blocks
					// that now fill a cell are left alone.
					if (partState.func_177230_c() instanceof BlockLootGoblinPortalPart)
					{
						world.func_175698_g(partPos);
					}
				}
			}
			finally
			{
				isMultiBreaking = false;
			}
		}
		
		super.func_180663_b(world, pos, state);
	}
	
	public static boolean isFireBlock(IBlockState state)
	{
		return (state.func_185904_a() == Material.field_151581_o) || (state.func_177230_c() instanceof BlockFire);
	}
	
	public static boolean isLavaBlock(IBlockState state)
	{
		return (state.func_185904_a() == Material.field_151587_i);
	}
	
	public static boolean touchesFireOrLava(World world, BlockPos pos)
	{
		// All six directions are checked, so fire or lava above or below also counts.
		for (EnumFacing side : EnumFacing.values())
		{
			IBlockState neighbor = world.func_180495_p(pos.func_177972_a(side));
			
			if (isFireBlock(neighbor) || isLavaBlock(neighbor))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * A cell is refused if it is fire, touches fire or lava, or its block's func_176200_f returns
	 * false.
	 */
	private static boolean canReplaceForPortal(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		
		if (isFireBlock(state))
		{
			return false;
		}
		
		if (touchesFireOrLava(world, pos))
		{
			return false;
		}
		
		return state.func_177230_c().func_176200_f(world, pos);
	}
	
	public boolean placeMultiblock(World world, BlockPos mainPos, EnumFacing facing)
	{
		// Every cell is validated before anything is written, so a rejected site leaves the world
		// unchanged.
		BlockPos[] offsets = getOffsetsForFacing(facing);
		
		if (world.func_189509_E(mainPos))
		{
			return false;
		}
		
		if (!canReplaceForPortal(world, mainPos))
		{
			return false;
		}
		
		for (BlockPos offset : offsets)
		{
			BlockPos partPos = mainPos.func_177971_a(offset);
			
			if (world.func_189509_E(partPos))
			{
				return false;
			}
			
			if (!canReplaceForPortal(world, partPos))
			{
				return false;
			}
		}
		
		// The main block is placed first and the parts then follow in offset order, so the
		// rollback below can tell what already exists.
		if (!world.func_180501_a(mainPos, func_176223_P().func_177226_a(FACING, facing), 3))
		{
			return false;
		}
		
		for (int i = 0; i < offsets.length; i++)
		{
			BlockPos partPos = mainPos.func_177971_a(offsets[i]);
			IBlockState partState = BlockLootGoblinPortalPart.getStateForOffset(offsets[i], facing);
			
			// Part i itself was never placed, so only the main block and parts 0 to i-1 are
			// removed. For example, a failure at index 2 clears the main block and parts 0 and 1.
			if (!world.func_180501_a(partPos, partState, 3))
			{
				// Roll back everything placed so far
				world.func_175698_g(mainPos);
				
				for (int j = 0; j < i; j++)
				{
					world.func_175698_g(mainPos.func_177971_a(offsets[j]));
				}
				
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Rotation is always refused, and getValidRotations offers no axes.
	 */
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		return false;
	}
	
	@Nullable
	public EnumFacing[] getValidRotations(World world, BlockPos pos)
	{
		return null;
	}
}
