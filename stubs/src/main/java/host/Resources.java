// Stand-in host: reads a JSON resource for the stand-in libraries.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public final class Resources {
    private Resources() {
    }

    /** The resource's JSON object, or null when it is missing or not a JSON object. */
    public static JsonObject readJson(IResourceManager resourceManager, ResourceLocation location) {
        try (InputStream in = resourceManager.func_110536_a(location).func_110527_b()) {
            JsonElement json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
