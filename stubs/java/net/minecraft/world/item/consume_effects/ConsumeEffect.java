// Stand-in for Minecraft.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public interface ConsumeEffect {
    /**
     * Gets no stack and returns nothing, unlike Minecraft's version.
     */
    void apply(Level level, LivingEntity e);
}
