// Stand-in for Minecraft 1.12.2: OpenGL state; this host draws nothing, so each call does nothing.
package net.minecraft.client.renderer;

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
    }

    public static void func_179106_n() {
    }
}
