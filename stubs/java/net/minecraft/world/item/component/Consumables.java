// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import net.minecraft.sounds.*;

public final class Consumables {
    /**
     * Only the sound is set; Minecraft also sets the drink animation and turns off particles.
     */
    public static Consumable.Builder defaultDrink() { return Consumable.builder().sound(() -> SoundEvents.GENERIC_DRINK); }
}
