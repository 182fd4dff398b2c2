// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTabs> NATURAL_BLOCKS = key("natural_blocks");
    public static final ResourceKey<CreativeModeTabs> FOOD_AND_DRINKS = key("food_and_drinks");
    private static ResourceKey<CreativeModeTabs> key(String name) {
        return new ResourceKey<>(Identifier.parse("creative_mode_tab"), Identifier.parse(name));
    }
}
