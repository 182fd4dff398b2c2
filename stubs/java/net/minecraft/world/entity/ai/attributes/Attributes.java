// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String MAX_HEALTH = "minecraft:max_health";
    public static final String MOVEMENT_SPEED = "minecraft:movement_speed";
}
