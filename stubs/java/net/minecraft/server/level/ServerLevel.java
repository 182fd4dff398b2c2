// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.ticks.*;

public class ServerLevel extends Level {
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    public LevelTicks<Block> getBlockTicks() { return blockTicks; }
    public void scheduleTick(BlockPos p, Block b, int delay) { blockTicks.schedule(p, b, getGameTime() + delay); }
    /**
     * Returns the requested count here, whereas Minecraft returns how many players received the
     * particles.
     */
    public int sendParticles(ParticleOptions o, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        System.out.printf("particles %s x%d at %.2f %.2f %.2f%n", o, count, x, y, z);
        return count;
    }
    public void addFreshEntity(Entity e) {
        entities.add(e);
        e.xo = e.getX();
        e.zo = e.getZ();
        System.out.printf("spawned %s at %.2f %.2f %.2f%n", e, e.getX(), e.getY(), e.getZ());
    }
    public void tick() {
        clock[0]++;
        clock[1]++;
        for (LevelTicks.Scheduled<Block> t : blockTicks.due(getGameTime())) {
            BlockState s = getBlockState(t.pos());
            if (s.getBlock() == t.type()) s.tick(this, t.pos(), random);
        }
        for (Entity e : List.copyOf(entities)) { if (!e.isRemoved()) e.tick(); }
    }
}
