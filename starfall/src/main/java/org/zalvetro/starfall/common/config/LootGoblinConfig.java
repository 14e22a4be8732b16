/*
 * Holds the loot goblin timing and spawning settings as one shared instance, filled from
 * loot_goblin.json by load and read through get and the getters. load always starts from a fresh
 * instance with the field defaults. It then overwrites only the keys present under the "timing"
 * and "spawning" objects, so a missing file, a non-object root or an absent key each leave the
 * default in place. Callers that reach get before load receive a default-only instance, which a
 * later load replaces rather than updates.
 */
package org.zalvetro.starfall.common.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import org.zalvetro.starfall.StarfallMod;
import org.zalvetro.starfall.common.proxy.Proxy;

/**
 * Configuration for Loot Goblin meteor system.
 * Read from loot_goblin.json in the given configuration directory.
 */
public class LootGoblinConfig {
    /**
     * Replaced as a whole by each load call, so a reference a caller obtained earlier keeps the
     * old values.
     */
    private static LootGoblinConfig instance;

    // Timing
    private int spawnCheckIntervalSeconds = 3600;
    /**
     * Kept as a fraction, while the JSON supplies a percentage.
     */
    private double spawnCheckVarianceFraction = 0.10; // 10%
    private int baselineDailyLimit = 3;

    // Spawning
    private int maxSpawnAttempts = 20;
    /**
     * The radius settings are read as plain ints; nothing here checks that initial, decrease and
     * minimum fit together.
     */
    private int initialSpawnRadius = 100;
    private int radiusDecreasePerAttempt = 5;
    private int minimumSpawnRadius = 10;
    private int ticksBetweenSpawnAttempts = 10; // 0.5 seconds

    private LootGoblinConfig() {}

    /**
     * Load configuration from the given configuration directory.
     */
    public static void load(File configDir) {
        // Creating the instance before touching the file means every exit from load, including the
        // early return, leaves a fully defaulted config in place.
        instance = new LootGoblinConfig();

        File configFile = new File(configDir, "loot_goblin.json");
        JsonElement root = Proxy.getConfiguration(configFile);

        // A null result, or a root that is an array or primitive, falls back to defaults, and only
        // the info log records it.
        if (root == null || !root.isJsonObject()) {
            StarfallMod.getLogger().info("Loot goblin config not found, using defaults");
            return;
        }

        JsonObject config = root.getAsJsonObject();

        // Timing section
        if (config.has("timing")) {
            JsonObject timingConfig = config.getAsJsonObject("timing");

            if (timingConfig.has("spawn_check_interval_seconds")) {
                instance.spawnCheckIntervalSeconds = timingConfig.get("spawn_check_interval_seconds").getAsInt();
            }

            if (timingConfig.has("spawn_check_variance_percent")) {
                // Converts the percentage to a fraction: a configured 15 is stored as 0.15.
                instance.spawnCheckVarianceFraction = timingConfig.get("spawn_check_variance_percent").getAsDouble() / 100.0;
            }

            if (timingConfig.has("baseline_daily_limit")) {
                instance.baselineDailyLimit = timingConfig.get("baseline_daily_limit").getAsInt();
            }
        }

        // Spawning section
        if (config.has("spawning")) {
            JsonObject spawningConfig = config.getAsJsonObject("spawning");

            if (spawningConfig.has("max_spawn_attempts")) {
                instance.maxSpawnAttempts = spawningConfig.get("max_spawn_attempts").getAsInt();
            }

            if (spawningConfig.has("initial_spawn_radius")) {
                instance.initialSpawnRadius = spawningConfig.get("initial_spawn_radius").getAsInt();
            }

            if (spawningConfig.has("radius_decrease_per_attempt")) {
                instance.radiusDecreasePerAttempt = spawningConfig.get("radius_decrease_per_attempt").getAsInt();
            }

            if (spawningConfig.has("minimum_spawn_radius")) {
                instance.minimumSpawnRadius = spawningConfig.get("minimum_spawn_radius").getAsInt();
            }

            if (spawningConfig.has("ticks_between_spawn_attempts")) {
                instance.ticksBetweenSpawnAttempts = spawningConfig.get("ticks_between_spawn_attempts").getAsInt();
            }
        }

        // The logged variance is truncated back to a whole percent, so a configured 12.5 shows as
        // 12 while the stored fraction stays 0.125. The radius range is logged as initial-minimum;
        // the decrease and tick settings are not logged.
        StarfallMod.getLogger().info("Loaded loot goblin config: interval={}s, variance={}%, dailyLimit={}, maxAttempts={}, radius={}-{}",
            instance.spawnCheckIntervalSeconds,
            (int)(instance.spawnCheckVarianceFraction * 100),
            instance.baselineDailyLimit,
            instance.maxSpawnAttempts,
            instance.initialSpawnRadius,
            instance.minimumSpawnRadius);
    }

    /**
     * Get the singleton instance.
     */
    public static LootGoblinConfig get() {
        // Lazy fallback for callers that run before load; it never reads the file.
        if (instance == null) {
            instance = new LootGoblinConfig();
        }
        return instance;
    }

    // Getters
    public int getSpawnCheckIntervalSeconds() { return spawnCheckIntervalSeconds; }
    public double getSpawnCheckVarianceFraction() { return spawnCheckVarianceFraction; }
    public int getBaselineDailyLimit() { return baselineDailyLimit; }
    public int getMaxSpawnAttempts() { return maxSpawnAttempts; }
    public int getInitialSpawnRadius() { return initialSpawnRadius; }
    public int getRadiusDecreasePerAttempt() { return radiusDecreasePerAttempt; }
    public int getMinimumSpawnRadius() { return minimumSpawnRadius; }
    public int getTicksBetweenSpawnAttempts() { return ticksBetweenSpawnAttempts; }
}
