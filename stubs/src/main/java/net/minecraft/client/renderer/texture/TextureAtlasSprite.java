// Stand-in for Minecraft 1.12.2: a texture's place in an atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;
    private final float minU;
    private final float maxU;

    TextureAtlasSprite(String iconName, float minU, float maxU) {
        this.iconName = iconName;
        this.minU = minU;
        this.maxU = maxU;
    }

    public String func_94215_i() {
        return iconName;
    }

    public float func_94209_e() {
        return minU;
    }

    public float func_94212_f() {
        return maxU;
    }

    /**
     * Fixed at 0, with max V fixed at 1; a real sprite returns its stitched V bounds.
     */
    public float func_94206_g() {
        return 0.0f;
    }

    public float func_94210_h() {
        return 1.0f;
    }
}
