/*
 * Defines a press block whose blockstate counts the loaded apples, so the count is saved with the
 * world without a block entity. All of the logic is in useItemOn. An apple raises the count by one
 * while it is below 3. An empty mug at exactly 3 is swapped for cider and resets the count to 0.
 * State, items, sounds and particles change only on the server, while both sides return SUCCESS.
 * Any other item, or a mug before the press is full, falls through to the empty-hand use.
 */
package com.g3n.cabinvalley.autumn;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The cider press: load it with up to 3 apples, one per use. Once it holds 3,
 * using an empty mug on it fills the mug with apple cider and empties the
 * press for the next batch.
 */
public class G3CiderPressBlock extends Block {

	public static final MapCodec<G3CiderPressBlock> CODEC = simpleCodec(G3CiderPressBlock::new);
	/** apples loaded in the press (0-3) */
	public static final IntegerProperty APPLES = IntegerProperty.create("apples", 0, 3);
	private static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);

	public G3CiderPressBlock(BlockBehaviour.Properties p) {
		super(p);
		// This runs after super, which has already built stateDefinition with APPLES, so a new
		// press starts empty.
		registerDefaultState(stateDefinition.any().setValue(APPLES, 0));
	}

	@Override protected MapCodec<? extends Block> codec() { return CODEC; }

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(APPLES);
	}

	@Override
	protected VoxelShape getShape(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) {
		return SHAPE;
	}

	@Override
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		int n = state.getValue(APPLES);
		// Apples are accepted only while n is 0 to 2. A fourth apple fails this test and falls
		// through to the final return.
		if (stack.is(Items.APPLE) && n < 3) {
			if (level instanceof ServerLevel sl) {
				stack.consume(1, player);
				level.setBlockAndUpdate(pos, state.setValue(APPLES, n + 1));
				// The pitch rises with each apple: 0.8, 0.9 and 1.0 for the first, second and
				// third.
				level.playSound(null, pos, SoundEvents.HONEY_BLOCK_SLIDE, SoundSource.BLOCKS, 1f, 0.8f + 0.1f * n);
				sl.sendParticles(ParticleTypes.SPLASH, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
						8, 0.25, 0.05, 0.25, 0.1);
			}
			// The client also reports SUCCESS so the hand swings, even though only the server
			// changes the count.
			return InteractionResult.SUCCESS;
		}
		if (stack.is(G3AutumnBlocks.EMPTY_MUG) && n == 3) {
			if (level instanceof ServerLevel sl) {
				// swaps one empty mug for a mug of cider
				player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player,
						new ItemStack(G3AutumnBlocks.APPLE_CIDER)));
				// Resetting to 0 readies the press for the next batch of three apples.
				level.setBlockAndUpdate(pos, state.setValue(APPLES, 0));
				level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1f, 0.9f);
				sl.sendParticles(ParticleTypes.WHITE_SMOKE, pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5,
						6, 0.1, 0.05, 0.1, 0.01);
			}
			return InteractionResult.SUCCESS;
		}
		// TRY_WITH_EMPTY_HAND lets the game retry the click as an empty-hand use, so unrelated
		// items do not block that behaviour.
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}
}
