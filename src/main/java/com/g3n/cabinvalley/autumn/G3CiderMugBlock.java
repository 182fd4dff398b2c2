/*
 * Defines a small mug block that works as a drinkable decoration. A server-side use plays the
 * slurp, gives 8 seconds of regeneration and schedules a block tick for 34 ticks later. That tick
 * plays the ahh. The pending tick also serves as a cooldown: while it is queued, further uses
 * change nothing, though they still report success. animateTick runs on the client and only spawns
 * steam.
 */
package com.g3n.cabinvalley.autumn;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Right-click the hot mug: a SLURP and regeneration, then the "ahh" from a
 *  tick the block schedules for itself. Steam rises from it all the while. */
public class G3CiderMugBlock extends Block {

	public static final MapCodec<G3CiderMugBlock> CODEC = simpleCodec(G3CiderMugBlock::new);
	/**
	 * Coordinates are in pixels out of 16: the shape spans x 5.5 to 12 and z 5.5 to 10.5, and is 5
	 * pixels tall.
	 */
	private static final VoxelShape SHAPE = Block.box(5.5, 0, 5.5, 12, 5, 10.5);

	public G3CiderMugBlock(BlockBehaviour.Properties p) { super(p); }

	@Override protected MapCodec<? extends Block> codec() { return CODEC; }

	@Override
	protected VoxelShape getShape(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) {
		return SHAPE;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState s, Level level, BlockPos p, Player player, BlockHitResult hit) {
		// A click while the ahh tick is still queued is ignored, so the sounds and the effect
		// cannot be triggered again until it has played.
		if (level instanceof ServerLevel sl && !sl.getBlockTicks().hasScheduledTick(p, this)) {
			sl.playSound(null, p, G3AutumnBlocks.SLURP.value(), SoundSource.PLAYERS, 1f, 1f);
			player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 160, 0));
			// 34 ticks is 1.7 seconds at 20 ticks per second.
			sl.scheduleTick(p, this, 34); // the "ahh" after the slurp
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void tick(BlockState s, ServerLevel level, BlockPos p, RandomSource r) {
		level.playSound(null, p, G3AutumnBlocks.AHH.value(), SoundSource.PLAYERS, 1f, 1f);
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource r) {
		// About 45% of animate ticks spawn a wisp. It starts within ±0.05 of the centre, a third
		// of a block up, and drifts upward at 0.004 to 0.008 with almost no sideways motion.
		if (r.nextFloat() < 0.45f) { // soft rising steam wisp
			double x = pos.getX() + 0.5 + (r.nextDouble() - 0.5) * 0.10;
			double z = pos.getZ() + 0.5 + (r.nextDouble() - 0.5) * 0.10;
			level.addParticle(ParticleTypes.WHITE_SMOKE, x, pos.getY() + 0.33, z,
					(r.nextDouble() - 0.5) * 0.002, 0.004 + r.nextDouble() * 0.004, (r.nextDouble() - 0.5) * 0.002);
		}
	}
}
