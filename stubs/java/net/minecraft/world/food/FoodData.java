// Stand-in for Minecraft.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5;
    public boolean canEat(boolean always) { return always || foodLevel < 20; }
    public void eat(FoodProperties f) {
        foodLevel = Math.min(20, foodLevel + f.nutrition());
        saturationLevel = Math.min(foodLevel, saturationLevel + f.saturation());
        // The game's FoodData prints nothing here.
        System.out.printf("food +%d, saturation +%.1f: food %d, saturation %.1f%n",
                f.nutrition(), f.saturation(), foodLevel, saturationLevel);
    }
}
