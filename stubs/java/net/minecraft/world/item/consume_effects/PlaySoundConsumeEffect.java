// Stand-in for Minecraft.
package net.minecraft.world.item.consume_effects;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public record PlaySoundConsumeEffect(Holder<SoundEvent> sound) implements ConsumeEffect {
    public void apply(Level level, LivingEntity e) {
        level.playSound(null, e.blockPosition(), sound.value(), SoundSource.PLAYERS, 1f, 1f);
    }
}
