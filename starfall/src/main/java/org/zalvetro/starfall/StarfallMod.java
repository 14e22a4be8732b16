/*
 * Forge mod entry point. On pre-initialization it stores the mod logger, gives the sided proxy a
 * "Starfall" folder inside Forge's configuration directory, and then passes the event on to that
 * proxy. Each server lifecycle event is forwarded unchanged to the same proxy. The static getters
 * expose the instance, logger and proxy to the rest of the mod, so the logger is null until
 * pre-initialization has run.
 */
package org.zalvetro.starfall;

import java.io.File;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import org.apache.logging.log4j.Logger;
import org.zalvetro.starfall.common.proxy.Proxy;

@Mod(modid = StarfallMod.MOD_ID, name = StarfallMod.MOD_NAME, version = StarfallMod.MOD_VERSION)
public class StarfallMod
{
	public static final String MOD_ID = "starfall";
	public static final String MOD_NAME = "\u00a76Borealis\u00a79 |\u00a7b Starfall";
	public static final String MOD_VERSION = "1.0";
	
	@Mod.Instance
	private static StarfallMod instance;
	
	private static Logger logger;
	
	/**
	 * Forge injects the class named for the running side, so both named classes must be assignable
	 * to Proxy.
	 */
	@SidedProxy(
		clientSide = "org.zalvetro.starfall.side.client.proxy.ClientProxy",
		serverSide = "org.zalvetro.starfall.side.server.proxy.ServerProxy"
	)
	private static Proxy proxy;
	
	public static StarfallMod getInstance()
	{
		return instance;
	}
	
	public static Logger getLogger()
	{
		return logger;
	}
	
	public static Proxy getProxy()
	{
		return proxy;
	}
	
	@Mod.EventHandler
	public void onInitialization(FMLPreInitializationEvent event) throws Exception
	{
		logger = event.getModLog();
		
		// The configuration directory is set before onInitialization is forwarded, so the proxy
		// already has it during that call.
		proxy.setConfigDirectory(new File(event.getModConfigurationDirectory(), "Starfall"));
		proxy.onInitialization(event);
	}
	
	@Mod.EventHandler
	public void onServerStarting(FMLServerStartingEvent event) throws Exception
	{
		proxy.onServerStarting(event);
	}
	
	@Mod.EventHandler
	public void onServerStarted(FMLServerStartedEvent event) throws Exception
	{
		proxy.onServerStarted(event);
	}
	
	@Mod.EventHandler
	public void onServerStopping(FMLServerStoppingEvent event) throws Exception
	{
		proxy.onServerStopping(event);
	}
	
	@Mod.EventHandler
	public void onServerStopped(FMLServerStoppedEvent event) throws Exception
	{
		proxy.onServerStopped(event);
	}
}
