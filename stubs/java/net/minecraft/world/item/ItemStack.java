// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int n) { count = n; }
    /**
     * Only a null item or a count of zero or less is empty here; Minecraft also treats an air item
     * as empty.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item i) { return !isEmpty() && item == i; }
    public int getMaxStackSize() { return item.maxStackSize; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, LivingEntity e) { if (!(e instanceof Player p && p.hasInfiniteMaterials())) shrink(n); }
    public String toString() { return isEmpty() ? "nothing" : count + " " + item; }
}
