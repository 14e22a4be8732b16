// Stand-in for Minecraft 1.12.2: how detailed a tooltip is asked to be.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
