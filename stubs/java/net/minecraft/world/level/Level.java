// Stand-in for Minecraft: a flat floor below y 64.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities;
    protected final long[] clock;
    private final boolean client;
    public final RandomSource random = RandomSource.create();
    protected Level() { this(new LinkedHashMap<>(), new ArrayList<>(), new long[]{0, 1000}, false); }
    /**
     * The client view shares the server's blocks, entities and clock, whereas Minecraft keeps a
     * separate client copy synced over the network.
     */
    public Level(Level server) { this(server.blocks, server.entities, server.clock, true); }
    private Level(Map<BlockPos, BlockState> blocks, List<Entity> entities, long[] clock, boolean client) {
        this.blocks = blocks;
        this.entities = entities;
        this.clock = clock;
        this.client = client;
    }
    public boolean isClientSide() { return client; }
    public long getGameTime() { return clock[0]; }
    public void setDayTime(long t) { clock[1] = t; }
    public boolean isDarkOutside() { long t = clock[1] % 24000; return t >= 13000 && t < 23000; }
    public boolean isBrightOutside() { return !isDarkOutside(); }
    public BlockState getBlockState(BlockPos p) {
        BlockState s = blocks.get(p);
        return s != null ? s : (p.getY() < 64 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }
    public FluidState getFluidState(BlockPos p) { return getBlockState(p).getFluidState(); }
    /**
     * Only stores the state and prints it, always returning true; Minecraft also updates
     * neighbours and clients and can refuse the change.
     */
    public boolean setBlockAndUpdate(BlockPos p, BlockState s) {
        blocks.put(p, s);
        System.out.println("block " + p + " = " + s);
        return true;
    }
    /**
     * Prints instead of playing, and except is ignored, while Minecraft leaves that player out.
     */
    public void playSound(Player except, BlockPos p, SoundEvent s, SoundSource source, float volume, float pitch) {
        System.out.printf("sound %s at %s (%s, volume %.1f, pitch %.1f)%n", s.location(), p,
                source.name().toLowerCase(), volume, pitch);
    }
    /**
     * Prints on either side; Minecraft shows particles only on the client.
     */
    public void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        System.out.printf("particle %s at %.2f %.2f %.2f moving %.3f %.3f %.3f%n", o, x, y, z, dx, dy, dz);
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(c::isInstance).map(c::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    public Player getNearestPlayer(Entity from, double dist) {
        Player best = null;
        for (Entity e : entities) {
            if (e instanceof Player p && (dist < 0 || from.distanceToSqr(p) <= dist * dist)
                    && (best == null || from.distanceToSqr(p) < from.distanceToSqr(best))) best = p;
        }
        return best;
    }
}
