// Stand-in for Minecraft.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Holds one effect that is always applied; Minecraft's takes a list and a probability.
 */
public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) implements ConsumeEffect {
    public void apply(Level level, LivingEntity e) { e.addEffect(effect); }
}
