// Stand-in for Minecraft 1.12.2: the location of a model and its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String name) {
        super(name.contains("#") ? name.substring(0, name.indexOf('#')) : name);
        // The variant is kept as given; the real class lowercases it and turns an empty one into
        // normal.
        this.variant = name.contains("#") ? name.substring(name.indexOf('#') + 1) : "normal";
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.toString());
        this.variant = variant;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
