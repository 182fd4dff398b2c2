// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxStackSize;
    private final Item convertsTo;
    private final FoodProperties food;
    private final Consumable consumable;
    public Item(Properties p) {
        maxStackSize = p.maxStackSize;
        convertsTo = p.convertsTo;
        food = p.food;
        consumable = p.consumable;
    }
    /**
     * Using a consumable finishes at once in this stub, whereas Minecraft starts a use that
     * completes only after the item's consume time.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (consumable == null || food != null && !player.getFoodData().canEat(food.canAlwaysEat())) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            consumable.onConsume(level, player);
            if (food != null) player.getFoodData().eat(food);
            if (convertsTo == null) stack.consume(1, player);
            else player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(convertsTo)));
        }
        return InteractionResult.SUCCESS;
    }
    public InteractionResult useOn(Level level, Player player, BlockPos pos, Direction face) { return InteractionResult.PASS; }
    public Item asItem() { return this; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {
        int maxStackSize = 64;
        Item convertsTo;
        FoodProperties food;
        Consumable consumable;
        public Properties stacksTo(int n) { maxStackSize = n; return this; }
        public Properties usingConvertsTo(Item i) { convertsTo = i; return this; }
        public Properties food(FoodProperties f, Consumable c) { food = f; consumable = c; return this; }
        /**
         * The key is ignored here, while Minecraft stores it on the properties for the item to
         * read.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties useBlockDescriptionPrefix() { return this; }
    }
}
