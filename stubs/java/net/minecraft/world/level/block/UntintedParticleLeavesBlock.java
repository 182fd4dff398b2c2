// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Extends Block directly, without Minecraft's leaf distance and persistence properties.
 */
public class UntintedParticleLeavesBlock extends Block {
    private final float chance;
    private final ParticleOptions particle;
    public UntintedParticleLeavesBlock(float chance, ParticleOptions particle, Properties p) {
        super(p);
        this.chance = chance;
        this.particle = particle;
    }
    public void animateTick(BlockState s, Level level, BlockPos p, RandomSource r) {
        if (r.nextFloat() < chance && !level.getBlockState(p.below()).blocksMotion()) {
            level.addParticle(particle, p.getX() + r.nextDouble(), p.getY() - 0.05, p.getZ() + r.nextDouble(), 0, 0, 0);
        }
    }
}
