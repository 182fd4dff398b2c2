// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.consume_effects.*;
import net.minecraft.world.level.*;

public record Consumable(Holder<SoundEvent> sound, List<ConsumeEffect> effects) {
    public static Builder builder() { return new Builder(); }
    public void onConsume(Level level, LivingEntity e) {
        // Pitch is fixed at 1 here; Minecraft varies it randomly.
        level.playSound(null, e.blockPosition(), sound.value(), SoundSource.PLAYERS, 1f, 1f);
        for (ConsumeEffect c : effects) c.apply(level, e);
    }
    public static class Builder {
        /**
         * Starts null here, where Minecraft's builder defaults to the generic eating sound, so
         * onConsume needs a sound set first.
         */
        private Holder<SoundEvent> sound;
        private final List<ConsumeEffect> effects = new ArrayList<>();
        public Builder sound(Holder<SoundEvent> s) { sound = s; return this; }
        public Builder onConsume(ConsumeEffect e) { effects.add(e); return this; }
        public Consumable build() { return new Consumable(sound, List.copyOf(effects)); }
    }
}
