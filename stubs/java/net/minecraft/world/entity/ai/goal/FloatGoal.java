// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class FloatGoal extends Goal {
    private final Mob mob;
    public FloatGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP)); }
    public boolean canUse() { return mob.isInWater(); }
    /**
     * Lifts every tick, unlike Minecraft's random jump control.
     */
    public void tick() { Vec3 v = mob.getDeltaMovement(); mob.setDeltaMovement(v.x, v.y + 0.04, v.z); }
}
