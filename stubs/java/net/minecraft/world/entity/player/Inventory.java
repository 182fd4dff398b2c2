// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 && !slot.is(stack.getItem())) continue;
                if (pass == 1 && !slot.isEmpty()) continue;
                if (pass == 1) slot = items[i] = new ItemStack(stack.getItem(), 0);
                int n = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + n);
                stack.shrink(n);
            }
        }
        return stack.isEmpty();
    }
}
