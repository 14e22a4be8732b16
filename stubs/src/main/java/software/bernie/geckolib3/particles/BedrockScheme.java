// Stand-in for GeckoLib 3's particles: a Bedrock particle scheme read from its JSON file.
package software.bernie.geckolib3.particles;

import com.google.gson.JsonObject;

public class BedrockScheme {
    public final JsonObject json;

    public BedrockScheme(JsonObject json) {
        this.json = json;
    }
}
