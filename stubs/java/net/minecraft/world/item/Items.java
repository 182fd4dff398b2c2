// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    /**
     * Built with empty properties, so it has no food and use passes, unlike Minecraft's edible
     * apple.
     */
    public static final Item APPLE = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("apple"), new Item(new Item.Properties()));
}
