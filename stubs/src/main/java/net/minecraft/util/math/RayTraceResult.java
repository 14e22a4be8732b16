// Stand-in for Minecraft 1.12.2: where a ray hit a block.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public final Vec3d field_72307_f;
    public final EnumFacing field_178784_b;
    private final BlockPos blockPos;

    /**
     * Records no hit type, where Minecraft's constructor marks this as a block hit.
     */
    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
