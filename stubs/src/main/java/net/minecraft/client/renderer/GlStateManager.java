// Stand-in for Minecraft 1.12.2: OpenGL state; this host draws nothing, so each call does nothing but switching fog,
// which it writes to the draw log.
package net.minecraft.client.renderer;

import host.DrawLog;

public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179127_m() {
        DrawLog.add("fog on");
    }

    public static void func_179106_n() {
        DrawLog.add("fog off");
    }
}
