// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class PanicGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    public PanicGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE));
    }
    public boolean canUse() { return mob.tickCount - mob.lastHurtTick < 100; }
    public void start() {
        // Picks a random spot directly, whereas Minecraft searches for a reachable one.
        mob.getNavigation().moveTo(mob.getX() + mob.level().random.nextInt(11) - 5, mob.getY(),
                mob.getZ() + mob.level().random.nextInt(11) - 5, speed);
    }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
