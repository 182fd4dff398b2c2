// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/**
 * Only a name here; Minecraft's also holds volume, pitch and sound events.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOL = new SoundType("wool");
}
