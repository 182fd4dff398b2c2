// Stand-in for Minecraft.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<ParticleOptions> SPLASH = new ParticleType<>("splash");
    public static final ParticleType<ParticleOptions> WHITE_SMOKE = new ParticleType<>("white_smoke");
    public static final ParticleType<ColorParticleOption> TINTED_LEAVES = new ParticleType<>("tinted_leaves");
}
