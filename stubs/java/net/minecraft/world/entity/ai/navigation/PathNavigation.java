// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private double speed;
    public PathNavigation(Mob mob, Level level) { this.mob = mob; }
    /**
     * Always reports success and later steers straight at the target, whereas Minecraft returns
     * false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }
    public boolean moveTo(Entity e, double speed) { return moveTo(e.getX(), e.getY(), e.getZ(), speed); }
    public void stop() { target = null; }
    public boolean isDone() { return target == null; }
    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX(), dz = target.z - mob.getZ(), d = Math.hypot(dx, dz);
        if (d < 0.5) { stop(); return; }
        double s = Math.min(d, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speed);
        mob.setDeltaMovement(dx / d * s, mob.getDeltaMovement().y, dz / d * s);
        mob.yBodyRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
    }
}
