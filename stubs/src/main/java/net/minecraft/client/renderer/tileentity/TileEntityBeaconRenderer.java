// Stand-in for Minecraft 1.12.2: the beacon beam; it writes the beam's height and colour to the draw log.
package net.minecraft.client.renderer.tileentity;

import host.DrawLog;

public class TileEntityBeaconRenderer {
    public static void func_188205_a(double x, double y, double z, double partialTicks, double textureScale, double totalWorldTime,
            int yOffset, int height, float[] colors, double beamRadius, double glowRadius) {
        DrawLog.add(String.format(java.util.Locale.ROOT, "beam height %d color %.3f %.3f %.3f", height, colors[0], colors[1], colors[2]));
    }
}
