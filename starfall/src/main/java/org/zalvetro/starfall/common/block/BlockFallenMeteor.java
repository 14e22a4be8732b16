/*
 * Block tied to one Meteor. It is registered under the starfall namespace as "meteor_" plus the
 * meteor's name, and that path is also passed to func_149663_c. Its tile entity comes from a
 * TileFallenMeteor constructor that Proxy resolves on first use and all meteor blocks then share.
 * The block renders through its ordinary model.
 */
package org.zalvetro.starfall.common.block;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.proxy.Proxy;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockFallenMeteor extends BlockContainer
{
	/**
	 * This is static, so every meteor block uses the constructor resolved by whichever block first
	 * creates a tile entity.
	 */
	private static Constructor<? extends TileFallenMeteor> constructor;
	
	private final Meteor meteor;
	
	public BlockFallenMeteor(Meteor meteor)
	{
		super(Material.field_151576_e);
		
		this.meteor = meteor;
		
		// The meteor's name must already be set, or the path becomes "meteor_null".
		ResourceLocation name = new ResourceLocation(StarfallMod.MOD_ID, "meteor_" + meteor.getName());
		
		func_149663_c(name.func_110623_a());
		setRegistryName(name);
		
		func_149711_c(3.0f);
		func_149715_a(1.0f);
		func_149713_g(0);
	}
	
	public Meteor getMeteor()
	{
		return this.meteor;
	}
	
	@Override
	public TileEntity func_149915_a(@Nonnull World world, int meta)
	{
		// Any failure to resolve or invoke the constructor prints the trace and yields a null tile
		// entity instead of throwing.
		try
		{
			if (constructor == null)
			{
				constructor = Proxy.getConstructor(TileFallenMeteor.class);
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
		return EnumBlockRenderType.MODEL;
	}
}
