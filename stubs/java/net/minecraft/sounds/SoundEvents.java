// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent ITEM_PICKUP = of("entity.item.pickup");
    public static final SoundEvent HONEY_BLOCK_SLIDE = of("block.honey_block.slide");
    public static final SoundEvent BOTTLE_FILL = of("item.bottle.fill");
    public static final SoundEvent GENERIC_DRINK = of("entity.generic.drink");
    private static SoundEvent of(String name) { return new SoundEvent(Identifier.parse(name)); }
}
