// Stand-in for Minecraft 1.12.2: a named tag compound; absent keys read as 0, false or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are kept as plain Java objects, not tag objects, and only int, long, string and boolean
 * entries exist.
 */
public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long func_74763_f(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }
}
