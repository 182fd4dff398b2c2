// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public record FluidState(String fluid) {
    public static final FluidState EMPTY = new FluidState("minecraft:empty");
    public static final FluidState WATER = new FluidState(FluidTags.WATER);
    /**
     * Compares the name to the tag for equality; Minecraft checks tag membership.
     */
    public boolean is(String tag) { return fluid.equals(tag); }
}
