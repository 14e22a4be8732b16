// Stand-in for Forge 1.12.2: the block and item registries, keeping entries by registry name.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();

    private static final class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            if (value.getRegistryName() == null || entries.containsKey(value.getRegistryName())) {
                throw new IllegalArgumentException("Cannot register " + value + " under " + value.getRegistryName());
            }
            entries.put(value.getRegistryName(), value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // An unknown key gives null here, where Forge's block registry gives its default
            // entry, air.
            return entries.get(key);
        }

        @Override
        public Collection<V> getValuesCollection() {
            return Collections.unmodifiableCollection(entries.values());
        }
    }
}
