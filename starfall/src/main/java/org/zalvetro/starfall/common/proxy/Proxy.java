/*
 * Resolves side-specific implementation classes by reflection and loads the mod's JSON
 * configuration during pre-initialization. getClass maps a common class to its client or server
 * counterpart, and the getConstructor and getInstance helpers build on it. onInitialization reads
 * meteors.json, then portals.json, then hands the same directory to LootGoblinConfig, so
 * setConfigDirectory must be called first. Every file read goes through getConfiguration, which
 * turns a missing or unreadable file into null. Meteor and portal settings are written into the
 * static Meteor and PortalTier registries. The static helpers also register and unregister
 * handlers on the Forge event bus.
 */
package org.zalvetro.starfall.common.proxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.Meteor;
import org.zalvetro.starfall.common.config.LootGoblinConfig;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;

public class Proxy {
	@SuppressWarnings("unchecked")
	public static <T> Class<? extends T> getClass(Class<T> clazz) {
		// The side name drives both the package segment and the class prefix, so each common class
		// needs a matching class under both side packages.
		Side side = FMLCommonHandler.instance().getSide();
		try {
			// Maps a common class to its side class: the first "common" in the package becomes
			// "side.client" or "side.server", and the side initial is prefixed. For example,
			// org.zalvetro.starfall.common.block.TileFallenMeteor on CLIENT gives
			// org.zalvetro.starfall.side.client.block.CTileFallenMeteor.
			return (Class<? extends T>) Class.forName(clazz.getPackage().getName().replaceFirst("common", "side." + side.name().toLowerCase()) + "." + side.name().charAt(0) + clazz.getSimpleName());
		} catch (ClassNotFoundException ex) {
			// A missing side class becomes an unchecked exception, so callers of getClass need not
			// declare it.
			throw new RuntimeException(ex);
		}
	}
	
	public static <T> Constructor<? extends T> getConstructor(Class<T> clazz, Class... params) throws NoSuchMethodException {
		return getClass(clazz).getConstructor(params);
	}
	
	public static <T> T getInstance(Class<T> clazz) throws InstantiationException, IllegalAccessException {
		// Needs a no-argument constructor on the resolved side class; any exception thrown by that
		// constructor reaches the caller.
		return getClass(clazz).newInstance();
	}
	
	public static <T> T getInstance(Class<T> clazz, Class<?>[] params, Object[] args) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// getConstructor matches public constructors by exact parameter types only, so params must
		// list the declared types, not subclasses.
		Constructor<? extends T> constructor = getConstructor(clazz, params);
		// Lifts Java access checks before invoking, so the side class itself need not be
		// accessible from this package.
		constructor.setAccessible(true);
		
		return constructor.newInstance(args);
	}
	
	public static JsonElement getConfiguration(File file) {
		// try-with-resources closes the reader whether parsing succeeds or fails.
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file))) {
			return new JsonParser().parse(new JsonReader(reader));
		} catch (FileNotFoundException e) {
			// A missing file is expected and logged at info level, while any other failure, such
			// as malformed JSON, is logged as a warning; both paths return null.
			StarfallMod.getLogger().info("Configuration was not found at " + file.getAbsolutePath());
		} catch (Exception e) {
			StarfallMod.getLogger().warn("Failed to read configuration at " + file.getAbsolutePath(), e);
		}
		
		return null;
	}
	
	public static void registerEventHandler(Object handler) {
		MinecraftForge.EVENT_BUS.register(handler);
	}
	
	public static void unregisterEventHandler(Object handler) {
		MinecraftForge.EVENT_BUS.unregister(handler);
	}
	
	/**
	 * Base directory for meteors.json and portals.json, and the directory passed to
	 * LootGoblinConfig.load; it stays null until setConfigDirectory is called.
	 */
	private File configDirectory;
	
	public void setConfigDirectory(File configDirectory) {
		this.configDirectory = configDirectory;
	}
	
	public File getConfigDirectory() {
		return configDirectory;
	}
	
	public void onInitialization(FMLPreInitializationEvent event) throws Exception {
		// Meteor configuration
		StarfallMod.getLogger().info("Loading meteors...");
		JsonElement document = getConfiguration(new File(getConfigDirectory(), "meteors.json"));
		// A null or non-object document skips meteor configuration entirely, and no defaults are
		// applied.
		if (document != null && document.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : document.getAsJsonObject().entrySet()) {
				// Existing meteors are reused, so the file only overrides the tail fields it names
				// and leaves the rest unchanged.
				Meteor meteor = Meteor.get(entry.getKey());
				if (meteor == null) {
					StarfallMod.getLogger().info("Register meteor <" + entry.getKey() + ">");
					meteor = Meteor.register(entry.getKey());
				}
				// A value that is not a JSON object throws here and aborts the whole
				// initialization.
				JsonObject section = entry.getValue().getAsJsonObject();
				if (section.has("tail")) {
					JsonObject tailSection = section.getAsJsonObject("tail");
					if (tailSection.has("duration")) {
						meteor.setTailDuration(tailSection.get("duration").getAsInt());
					}
					if (tailSection.has("color")) {
						meteor.setTailColor(tailSection.get("color").getAsString());
					}
					if (tailSection.has("height")) {
						meteor.setTailHeight(tailSection.get("height").getAsFloat());
					}
					if (tailSection.has("width")) {
						meteor.setTailWidth(tailSection.get("width").getAsFloat());
					}
					if (tailSection.has("opacity")) {
						// Opacity is given in percent and stored as a fraction, e.g. 50 becomes
						// 0.5.
						meteor.setTailOpacity(tailSection.get("opacity").getAsFloat() * 0.01F);
					}
				}
			}
		}
		
		// Portal tier configuration
		loadPortalConfig();
		
		// Loot goblin configuration
		LootGoblinConfig.load(getConfigDirectory());
	}
	
	private void loadPortalConfig() {
		StarfallMod.getLogger().info("Loading portal tiers...");
		JsonElement document = getConfiguration(new File(getConfigDirectory(), "portals.json"));
		
		// An empty object {} passes this check, so it registers no tiers and the defaults are
		// skipped.
		if (document != null && document.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : document.getAsJsonObject().entrySet()) {
				String tierName = entry.getKey();
				// A non-object tier value throws and aborts the remaining tiers.
				JsonObject tierConfig = entry.getValue().getAsJsonObject();
				
				// Each tier starts fresh, so any attribute missing from the file keeps whatever
				// PortalTier's constructor sets.
				PortalTier tier = new PortalTier(tierName);
				
				if (tierConfig.has("chest_texture")) {
					tier.setChestTexture(tierConfig.get("chest_texture").getAsString());
				}
				if (tierConfig.has("beam_color")) {
					tier.setBeamColor(tierConfig.get("beam_color").getAsString());
				}
				if (tierConfig.has("tooltip_color")) {
					tier.setTooltipColor(tierConfig.get("tooltip_color").getAsString());
				}
				
				PortalTier.register(tierName, tier);
				StarfallMod.getLogger().info("Registered portal tier <" + tierName + ">");
			}
		} else {
			// Register default tiers if no usable config file found
			StarfallMod.getLogger().warn("Portal tier configuration not found, using built-in defaults");
			registerDefaultPortalTiers();
		}
	}
	
	/**
	 * Used only when portals.json is absent, unreadable or not an object.
	 */
	private void registerDefaultPortalTiers() {
		PortalTier rare = new PortalTier("rare");
		rare.setChestTexture("chest.png");
		rare.setBeamColor("3399ff");
		rare.setTooltipColor("9");
		PortalTier.register("rare", rare);
		
		PortalTier legendary = new PortalTier("legendary");
		legendary.setChestTexture("chest_legendary.png");
		legendary.setBeamColor("ff0000");
		legendary.setTooltipColor("c");
		PortalTier.register("legendary", legendary);
		
		PortalTier mythical = new PortalTier("mythical");
		mythical.setChestTexture("chest_mythical.png");
		mythical.setBeamColor("b700c7");
		mythical.setTooltipColor("d");
		PortalTier.register("mythical", mythical);
		
		PortalTier arcana = new PortalTier("arcana");
		arcana.setChestTexture("chest_arcana.png");
		arcana.setBeamColor("00cc44");
		arcana.setTooltipColor("a");
		PortalTier.register("arcana", arcana);
		
		// The count in this message is fixed text and must be edited if tiers are added or
		// removed.
		StarfallMod.getLogger().info("Registered 4 default portal tiers");
	}
	
	/**
	 * All four server lifecycle hooks have empty bodies, so calling them on this class has no
	 * effect.
	 */
	public void onServerStarting(FMLServerStartingEvent event) throws Exception {
		
	}
	
	public void onServerStarted(FMLServerStartedEvent event) throws Exception {
		
	}
	
	public void onServerStopping(FMLServerStoppingEvent event) throws Exception {
		
	}
	
	public void onServerStopped(FMLServerStoppedEvent event) throws Exception {
		
	}
}
