// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
    public static float rotLerp(float t, float from, float to) {
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + t * d;
    }
}
