// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

/** Runs goals by priority: a goal starts when no running goal of the same or a better priority holds one of
 *  its flags, and it stops the worse ones that hold them. */
public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final Mob mob;
    private final List<Wrapped> goals = new ArrayList<>();

    public GoalSelector(Mob mob) { this.mob = mob; }

    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public void tick() {
        for (Wrapped w : goals) {
            if (w.running && !w.goal.canContinueToUse()) stop(w);
        }
        for (Wrapped w : goals) {
            if (w.running || goals.stream().anyMatch(o -> o.running && o.priority <= w.priority && shares(o, w))
                    || !w.goal.canUse()) continue;
            for (Wrapped o : goals) {
                if (o.running && shares(o, w)) stop(o);
            }
            w.running = true;
            w.goal.start();
            System.out.println(mob + " starts " + w.goal.getClass().getSimpleName());
        }
        for (Wrapped w : goals) {
            if (w.running) w.goal.tick();
        }
    }
    private static boolean shares(Wrapped a, Wrapped b) { return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags()); }

    private static void stop(Wrapped w) { w.running = false; w.goal.stop(); }
}
