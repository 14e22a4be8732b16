/*
 * Checks the loot goblin config across three loads: a full file, a partial file and no file at
 * all. After each load the test calls LootGoblinConfig.get() again, and it makes its checks before
 * the next load replaces the values.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.config.LootGoblinConfig;

class LootGoblinSettingsTest {
    @Test
    void preInitReadsTheFileAndMissingValuesKeepTheirDefaults() throws Exception {
        // The file gives the variance as a percent, and the getter returns a fraction, so 12.5
        // reads back as 0.125.
        Boot.start(Side.SERVER, "loot_goblin.json", "{'timing': {'spawn_check_interval_seconds': 600, 'spawn_check_variance_percent': 12.5,"
                + " 'baseline_daily_limit': 5}, 'spawning': {'max_spawn_attempts': 8, 'initial_spawn_radius': 64,"
                + " 'radius_decrease_per_attempt': 4, 'minimum_spawn_radius': 16, 'ticks_between_spawn_attempts': 20}}");
        LootGoblinConfig config = LootGoblinConfig.get();
        assertEquals(600, config.getSpawnCheckIntervalSeconds());
        assertEquals(0.125, config.getSpawnCheckVarianceFraction(), 1e-9);
        assertEquals(5, config.getBaselineDailyLimit());
        assertEquals(8, config.getMaxSpawnAttempts());
        assertEquals(64, config.getInitialSpawnRadius());
        assertEquals(4, config.getRadiusDecreasePerAttempt());
        assertEquals(16, config.getMinimumSpawnRadius());
        assertEquals(20, config.getTicksBetweenSpawnAttempts());

        // Only the interval is set here. The other keys come back as defaults (variance 0.10,
        // daily limit 3, 20 attempts), not as the values from the previous load.
        LootGoblinConfig.load(Boot.configFolder("loot_goblin.json", "{'timing': {'spawn_check_interval_seconds': 90}}"));
        config = LootGoblinConfig.get();
        assertEquals(90, config.getSpawnCheckIntervalSeconds());
        assertEquals(0.10, config.getSpawnCheckVarianceFraction(), 1e-9);
        assertEquals(3, config.getBaselineDailyLimit());
        assertEquals(20, config.getMaxSpawnAttempts());

        // With no file given, each checked value is a default: an interval of 3600 seconds and an
        // initial radius of 100.
        LootGoblinConfig.load(Boot.configFolder());
        assertEquals(3600, LootGoblinConfig.get().getSpawnCheckIntervalSeconds());
        assertEquals(100, LootGoblinConfig.get().getInitialSpawnRadius());
    }
}
