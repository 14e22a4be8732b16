// Stand-in for Minecraft 1.12.2: the properties of a block and its states, each an immutable map of them.
package net.minecraft.block.state;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class BlockStateContainer {
    private final IBlockState baseState;

    /**
     * Only the base state is built, each property set to its first allowed value; the real
     * container builds every combination up front.
     */
    public BlockStateContainer(Block block, PropertyEnum<?>... properties) {
        ImmutableMap.Builder<PropertyEnum<?>, Object> values = ImmutableMap.builder();
        for (PropertyEnum<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        this.baseState = new StateImplementation(block, values.build());
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<PropertyEnum<?>, Object> values;

        StateImplementation(Block block, ImmutableMap<PropertyEnum<?>, Object> values) {
            this.block = block;
            this.values = values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Enum<T> & IStringSerializable> T func_177229_b(PropertyEnum<T> property) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
            }
            return (T) values.get(property);
        }

        @Override
        public <T extends Enum<T> & IStringSerializable, V extends T> IBlockState func_177226_a(PropertyEnum<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
            }
            ImmutableMap.Builder<PropertyEnum<?>, Object> changed = ImmutableMap.builder();
            for (Map.Entry<PropertyEnum<?>, Object> entry : values.entrySet()) {
                changed.put(entry.getKey(), entry.getKey() == property ? value : entry.getValue());
            }
            return new StateImplementation(block, changed.build());
        }

        @Override
        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        @Override
        public RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) {
            return block.func_180636_a(this, world, pos, start, end);
        }

        @Override
        public boolean equals(Object o) {
            // Equality is by block and values, since each change below makes a new state; real
            // states are shared instances, compared by identity.
            return o instanceof StateImplementation && ((StateImplementation) o).block == block && ((StateImplementation) o).values.equals(values);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block) * 31 + values.hashCode();
        }

        @Override
        public String toString() {
            return block.getRegistryName() + "" + values;
        }
    }
}
