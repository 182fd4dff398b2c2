// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float distance;
    private final double walkSpeed, sprintSpeed;
    private final Predicate<LivingEntity> avoid;
    private T toAvoid;
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float distance, double walkSpeed, double sprintSpeed,
            Predicate<LivingEntity> avoid) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.distance = distance;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        this.avoid = avoid;
        setFlags(EnumSet.of(Flag.MOVE));
    }
    public boolean canUse() {
        // Takes the first match, not the nearest as the game does, and checks no path away.
        toAvoid = mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(distance),
                e -> avoid.test(e) && mob.distanceToSqr(e) <= distance * distance).stream().findFirst().orElse(null);
        return toAvoid != null;
    }
    public void start() {
        double dx = mob.getX() - toAvoid.getX(), dz = mob.getZ() - toAvoid.getZ(), d = Math.max(0.01, Math.hypot(dx, dz));
        // Speed is chosen once here, but the game rechecks the 7-block range every tick.
        mob.getNavigation().moveTo(mob.getX() + dx / d * 8, mob.getY(), mob.getZ() + dz / d * 8,
                mob.distanceToSqr(toAvoid) < 49 ? sprintSpeed : walkSpeed);
    }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
