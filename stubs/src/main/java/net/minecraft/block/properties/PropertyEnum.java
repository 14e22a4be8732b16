// Stand-in for Minecraft 1.12.2: a block state property over the values of an enum.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> {
    private final String name;
    private final List<T> allowedValues = new ArrayList<>();

    protected PropertyEnum(String name, Class<T> valueClass, Predicate<T> filter) {
        this.name = name;
        for (T value : valueClass.getEnumConstants()) {
            if (filter.apply(value)) {
                allowedValues.add(value);
            }
        }
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> valueClass) {
        return new PropertyEnum<>(name, valueClass, value -> true);
    }

    public Collection<T> func_177700_c() {
        return Collections.unmodifiableList(allowedValues);
    }

    @Override
    public String toString() {
        // Gives only the name here; the real property's toString also lists its value class and
        // allowed values.
        return name;
    }
}
