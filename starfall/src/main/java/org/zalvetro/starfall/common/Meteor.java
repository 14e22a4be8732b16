/*
 * Case-insensitive registry of meteor types, each owning one BlockFallenMeteor and a set of tail
 * rendering parameters. register builds the meteor and its block through Proxy and stores them in
 * a static map. The Forge registry events then register every stored block, one ItemBlock per
 * block, the shared tile entity and, on the client only, the item models. A meteor is therefore
 * only registered with the game if register ran before those events fired. Lookups work by name or
 * by a random pick.
 */
package org.zalvetro.starfall.common;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.block.BlockFallenMeteor;
import org.zalvetro.starfall.common.block.TileFallenMeteor;
import org.zalvetro.starfall.common.proxy.Proxy;

@Mod.EventBusSubscriber(modid = StarfallMod.MOD_ID)
public class Meteor
{
	/**
	 * Keys are lower-cased names, so "Iron" and "iron" collide. Iteration follows HashMap order,
	 * so blocks are not registered in the order they were added.
	 */
	private static final Map<String, Meteor> METEORS = Maps.newHashMap();
	
	/**
	 * Throws IllegalArgumentException for a null or empty name, or for one already taken in any
	 * letter case. The stored name keeps its original casing.
	 */
	public static Meteor register(String name) throws Exception
	{
		if ((name != null) && !name.isEmpty())
		{
			String key = name.toLowerCase();
			
			if (METEORS.containsKey(key))
			{
				throw new IllegalArgumentException("Duplicate meteor by name <" + name + ">");
			}
			
			// The name is set before the block is built because the BlockFallenMeteor constructor
			// reads meteor.getName() to form its registry name. The block is created through its
			// one-argument constructor taking Meteor.
			Meteor meteor = Proxy.getInstance(Meteor.class);
			
			meteor.name = name;
			meteor.block = Proxy.getInstance(BlockFallenMeteor.class, new Class[] { Meteor.class }, new Object[] { meteor });
			
			METEORS.put(key, meteor);
			
			return meteor;
		}
		else
		{
			throw new IllegalArgumentException("Meteor name cannot be null!");
		}
	}
	
	@SubscribeEvent
	public static void addBlocks(RegistryEvent.Register<Block> event)
	{
		for (Meteor meteor : METEORS.values())
		{
			event.getRegistry().register(meteor.getBlock());
		}
		
		// The tile entity type is registered once per event, under "starfall:meteor", and is
		// shared by all meteor blocks.
		GameRegistry.registerTileEntity(Proxy.getClass(TileFallenMeteor.class), new ResourceLocation(StarfallMod.MOD_ID, "meteor"));
	}
	
	@SubscribeEvent
	public static void addItems(RegistryEvent.Register<Item> registry)
	{
		for (Meteor meteor : METEORS.values())
		{
			// Each item takes its block's registry name, which is what registerModels later reads
			// back.
			Item item = new ItemBlock(meteor.getBlock()).setRegistryName(meteor.getBlock().getRegistryName());
			
			registry.getRegistry().register(item);
		}
	}
	
	@SubscribeEvent
	public static void registerModels(ModelRegistryEvent event)
	{
		Side side = FMLCommonHandler.instance().getSide();
		
		// ModelLoader is client-only, so the loop runs only on the client side.
		if (side.isClient())
		{
			for (Meteor meteor : METEORS.values())
			{
				BlockFallenMeteor block = meteor.getBlock();
				Item itemBlock = Item.func_150898_a(block);
				
				// The model location is "starfall:" plus the registry path. For example, a block
				// path of meteor_iron gives "starfall:meteor_iron".
				ModelLoader.setCustomModelResourceLocation(itemBlock, 0, new ModelResourceLocation(StarfallMod.MOD_ID + ":" + itemBlock.getRegistryName().func_110623_a()));
			}
		}
	}
	
	public static Meteor get(String name)
	{
		return get(name, null);
	}
	
	/**
	 * An unknown name returns def, but a null or empty name throws even when def is given.
	 */
	public static Meteor get(String name, Meteor def)
	{
		if ((name != null) && !name.isEmpty())
		{
			Meteor value = METEORS.get(name.toLowerCase());
			
			return (value == null) ? def : value;
		}
		else
		{
			throw new IllegalArgumentException("Meteor name cannot be null!");
		}
	}
	
	/**
	 * Returns null when nothing is registered and throws on a null Random. With exactly one
	 * meteor, the Random is not consulted. The values are copied into a fresh array on each call.
	 */
	public static Meteor get(Random random)
	{
		if (random != null)
		{
			if (!METEORS.isEmpty())
			{
				Meteor[] values = getList().toArray(new Meteor[METEORS.size()]);
				
				return values[(values.length == 1) ? 0 : random.nextInt(values.length)];
			}
			
			return null;
		}
		else
		{
			throw new IllegalArgumentException("Random cannot be null!");
		}
	}
	
	/**
	 * This is the map's live values view, so it reflects later registrations.
	 */
	public static Collection<Meteor> getList()
	{
		return METEORS.values();
	}
	
	private String name;
	private BlockFallenMeteor block;
	
	private Color tailColor = Color.WHITE;
	private int tailDuration = 30;
	private float tailHeight = 50.0f;
	private float tailWidth = 0.8f;
	private float tailOpacity = 0.125f;
	
	public String getName()
	{
		return this.name;
	}
	
	public @Nonnull BlockFallenMeteor getBlock()
	{
		return this.block;
	}
	
	public void setTailColor(String code)
	{
		if ((code != null) && !code.isEmpty())
		{
			this.tailColor = new Color(code);
		}
		else
		{
			throw new IllegalArgumentException("Color code cannot be null!");
		}
	}
	
	public Color getTailColor()
	{
		return this.tailColor;
	}
	
	public int getTailDuration()
	{
		return this.tailDuration;
	}
	
	public void setTailDuration(int duration)
	{
		// Values below -1 become 0, while -1 and above are kept. For example, -5 gives 0 and -1
		// stays -1.
		if (duration < -1)
		{
			duration = 0;
		}
		
		this.tailDuration = duration;
	}
	
	public float getTailHeight()
	{
		return this.tailHeight;
	}
	
	public void setTailHeight(float height)
	{
		this.tailHeight = Math.max(0.0f, height);
	}
	
	public float getTailWidth()
	{
		return this.tailWidth;
	}
	
	public void setTailWidth(float width)
	{
		// The width never drops below 0.1, so 0.0 is stored as 0.1.
		this.tailWidth = Math.max(0.1f, width);
	}
	
	public float getTailOpacity()
	{
		return this.tailOpacity;
	}
	
	public void setTailOpacity(float tailOpacity)
	{
		// Clamped to the range 0 to 1. For example, 1.5 gives 1.0 and -0.2 gives 0.0.
		this.tailOpacity = Math.max(0.0f, Math.min(1.0f, tailOpacity));
	}
	
	public static class Color
	{
		/**
		 * Built through the same constructor as any other colour, so its code is "#ffffff".
		 */
		private static final Color WHITE = new Color("FFFFFF");
		
		private final String code;
		private final float red;
		private final float green;
		private final float blue;
		
		public Color(String code)
		{
			// Bare hex of length 6 or 8 gets a '#' so java.awt.Color.decode reads it as hex. Any
			// other input is passed unchanged. A parse failure prints the stack trace and leaves
			// the colour white. A null code throws at length().
			if ((code.length() == 6) || (code.length() == 8))
			{
				code = "#" + code;
			}
			
			java.awt.Color awt = java.awt.Color.WHITE;
			
			try
			{
				awt = java.awt.Color.decode(code);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// The code is normalised to lower-case "#rrggbb" and the channels are scaled to 0..1.
			// For example, "FF8000" gives "#ff8000", with red 1.0, green about 0.502 and blue 0.0.
			this.code = String.format("#%02x%02x%02x", awt.getRed(), awt.getGreen(), awt.getBlue());
			this.red = awt.getRed() / 255.0f;
			this.green = awt.getGreen() / 255.0f;
			this.blue = awt.getBlue() / 255.0f;
		}
		
		public String getCode()
		{
			return this.code;
		}
		
		public float getRed()
		{
			return this.red;
		}
		
		public float getGreen()
		{
			return this.green;
		}
		
		public float getBlue()
		{
			return this.blue;
		}
	}
}
