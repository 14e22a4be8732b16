// Stand-in for Minecraft 1.12.2: a player in a world, with its held items, yaw and capabilities.
package net.minecraft.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer {
    public final World field_70170_p;
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public float field_70177_z;
    private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);

    public EntityPlayer(World world) {
        this.field_70170_p = world;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        // An empty hand gives null here, where the real player returns the empty stack.
        return held.get(hand);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        held.put(hand, stack);
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176733_a(field_70177_z);
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }
}
