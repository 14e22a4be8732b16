// Stand-in for Minecraft 1.12.2: the six directions, in Minecraft's order and horizontal indices.
package net.minecraft.util;

import com.google.common.base.Predicate;

public enum EnumFacing implements IStringSerializable {
    DOWN(1, -1, 0, -1, 0),
    UP(0, -1, 0, 1, 0),
    NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1),
    WEST(5, 1, -1, 0, 0),
    EAST(4, 3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int opposite;
    private final int horizontalIndex;
    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int opposite, int horizontalIndex, int x, int y, int z) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return HORIZONTALS[Math.abs(horizontalIndex % HORIZONTALS.length)];
    }

    public static EnumFacing func_176733_a(double angle) {
        return func_176731_b((int) Math.floor(angle / 90.0 + 0.5) & 3);
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }

    /**
     * Minecraft also has a VERTICAL plane; only HORIZONTAL exists here.
     */
    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL;

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.horizontalIndex >= 0;
        }
    }
}
