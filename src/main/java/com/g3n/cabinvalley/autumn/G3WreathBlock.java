package com.g3n.cabinvalley.autumn;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The autumn wreath, for decoration. No collision and no occlusion come from the properties it is given. */
public class G3WreathBlock extends Block {

	public static final MapCodec<G3WreathBlock> CODEC = simpleCodec(G3WreathBlock::new);

	public G3WreathBlock(BlockBehaviour.Properties p) { super(p); }

	@Override protected MapCodec<? extends Block> codec() { return CODEC; }
}
