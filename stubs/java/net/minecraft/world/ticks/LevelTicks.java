// Stand-in for Minecraft.
package net.minecraft.world.ticks;

import java.util.*;
import net.minecraft.core.*;

public class LevelTicks<T> {
    public record Scheduled<T>(BlockPos pos, T type, long due) {}
    private final List<Scheduled<T>> scheduled = new ArrayList<>();
    public boolean hasScheduledTick(BlockPos pos, T type) {
        return scheduled.stream().anyMatch(s -> s.pos().equals(pos) && s.type() == type);
    }
    public void schedule(BlockPos pos, T type, long due) {
        if (!hasScheduledTick(pos, type)) scheduled.add(new Scheduled<>(pos, type, due));
    }
    public List<Scheduled<T>> due(long now) {
        List<Scheduled<T>> due = new ArrayList<>(scheduled.stream().filter(s -> s.due() <= now).toList());
        scheduled.removeAll(due);
        return due;
    }
}
