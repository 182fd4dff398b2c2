// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

// a goal starts when no running goal of the same or a better priority holds one of its flags, and stops worse ones that do
public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final Mob mob;
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();
    public GoalSelector(Mob mob) { this.mob = mob; }
    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }
    public void tick() {
        for (Entry e : goals) if (running.contains(e.goal) && !e.goal.canContinueToUse()) stop(e.goal);
        for (Entry e : goals) {
            if (running.contains(e.goal) || goals.stream().anyMatch(o -> o.priority <= e.priority && blocks(o, e)) || !e.goal.canUse()) continue;
            goals.stream().filter(o -> blocks(o, e)).forEach(o -> stop(o.goal));
            running.add(e.goal);
            e.goal.start();
            System.out.println(mob + " starts " + e.goal.getClass().getSimpleName());
        }
        for (Entry e : goals) if (running.contains(e.goal)) e.goal.tick();
    }
    private boolean blocks(Entry o, Entry e) { return running.contains(o.goal) && !Collections.disjoint(o.goal.getFlags(), e.goal.getFlags()); }
    private void stop(Goal g) { running.remove(g); g.stop(); }
}
