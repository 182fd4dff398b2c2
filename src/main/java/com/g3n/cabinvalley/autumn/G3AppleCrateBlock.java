/*
 * Defines a block that, when used, gives the player five apples on the server and plays a pickup
 * sound. If the inventory cannot take them, the apples are dropped at the player. The client only
 * reports success.
 */
package com.g3n.cabinvalley.autumn;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The apple crate: right-click it to pick up 5 apples at a time. */
public class G3AppleCrateBlock extends Block {

	public static final MapCodec<G3AppleCrateBlock> CODEC = simpleCodec(G3AppleCrateBlock::new);

	public G3AppleCrateBlock(BlockBehaviour.Properties p) { super(p); }

	@Override protected MapCodec<? extends Block> codec() { return CODEC; }

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Items are created on the server alone, so the client never builds its own copy of the
		// apples.
		if (!level.isClientSide()) {
			ItemStack apples = new ItemStack(Items.APPLE, 5);
			// When add reports that the stack did not fully fit, that same stack object is
			// dropped, so whatever add left in it lands at the player.
			if (!player.getInventory().add(apples)) player.drop(apples, false);
			// A null player means every nearby client hears the sound, including the user.
			level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.6f, 0.9f);
		}
		// Both sides return SUCCESS so the client shows the hand swing even though it changes
		// nothing.
		return InteractionResult.SUCCESS;
	}
}
