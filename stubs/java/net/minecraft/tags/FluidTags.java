// Stand-in for Minecraft.
package net.minecraft.tags;

public final class FluidTags {
    public static final String WATER = "minecraft:water";
}
