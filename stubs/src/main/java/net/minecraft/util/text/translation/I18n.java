// Stand-in for Minecraft 1.12.2: translation from the en_us.lang files of the loaded mods; an unknown key comes back as it is.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** Reads assets/<modid>/lang/en_us.lang from the class path, when the mod has one. */
    public static void inject(String modid) throws IOException {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + modid + "/lang/en_us.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    TRANSLATIONS.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        }
    }

    public static String func_74837_a(String key, Object... args) {
        String pattern = TRANSLATIONS.get(key);
        return pattern == null ? key : String.format(pattern, args);
    }
}
