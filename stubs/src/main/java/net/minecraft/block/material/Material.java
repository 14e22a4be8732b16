// Stand-in for Minecraft 1.12.2: what a block is made of, and whether it can be replaced.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151567_E = new Material(false);
    public static final Material field_151581_o = new Material(true);
    public static final Material field_151587_i = new Material(true);

    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
