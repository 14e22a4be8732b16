package org.zalvetro.starfall;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Launcher;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Boots the mod through the host's launcher, with a game folder whose config/Starfall holds the
 * given files (JSON written with ' for ").
 */
public final class Boot {
    private Boot() {
    }

    public static File start(Side side, String... namesAndContents) throws Exception {
        File config = configFolder(namesAndContents);
        Launcher.start(side, config.getParentFile().getParentFile());
        return config;
    }

    public static File configFolder(String... namesAndContents) throws Exception {
        File config = new File(Files.createTempDirectory("starfall").toFile(), "config/Starfall");
        config.mkdirs();
        for (int i = 0; i < namesAndContents.length; i += 2) {
            Files.write(new File(config, namesAndContents[i]).toPath(), namesAndContents[i + 1].replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        return config;
    }
}
