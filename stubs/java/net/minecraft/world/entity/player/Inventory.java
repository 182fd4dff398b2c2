// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public boolean add(ItemStack stack) {
        // Fills slots in order, unlike Minecraft, which first tops up matching stacks.
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) items[i] = new ItemStack(stack.getItem(), 0);
            if (items[i].getItem() != stack.getItem()) continue;
            int n = Math.min(stack.getCount(), stack.getMaxStackSize() - items[i].getCount());
            items[i].setCount(items[i].getCount() + n);
            stack.shrink(n);
        }
        return stack.isEmpty();
    }
}
