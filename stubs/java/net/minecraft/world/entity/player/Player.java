// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private ItemStack offhand = ItemStack.EMPTY;
    public boolean creative, sneaking;
    public float yRot;
    public Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public boolean hasInfiniteMaterials() { return creative; }
    public boolean isShiftKeyDown() { return sneaking; }
    /**
     * Always false in this stub.
     */
    public boolean isSpectator() { return false; }
    public ItemStack getItemInHand(InteractionHand hand) {
        if (hand == InteractionHand.OFF_HAND) return offhand;
        return inventory.items[inventory.selected];
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.OFF_HAND) offhand = stack;
        else inventory.items[inventory.selected] = stack;
    }
    public void drop(ItemStack stack, boolean randomly) {
        // Only prints here; Minecraft spawns an item entity.
        System.out.printf("%s drops %s at %.2f %.2f %.2f%n", this, stack, getX(), getY(), getZ());
    }
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putString("Inventory", Arrays.stream(inventory.items).filter(s -> !s.isEmpty()).map(Objects::toString).toList().toString());
    }
}
