// Stand-in for Minecraft 1.12.2: an immutable block state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, property get and set accept only enum properties here.
 */
public interface IBlockState {
    Block func_177230_c();

    <T extends Enum<T> & IStringSerializable> T func_177229_b(PropertyEnum<T> property);

    <T extends Enum<T> & IStringSerializable, V extends T> IBlockState func_177226_a(PropertyEnum<T> property, V value);

    Material func_185904_a();

    RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end);
}
