// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; BY_BLOCK.put(block, this); }
    public InteractionResult useOn(Level level, Player player, BlockPos pos, Direction face) {
        BlockPos at = pos.relative(face);
        BlockState s = block.getStateForPlacement(player, face);
        // Places only into air, whereas Minecraft also replaces replaceable blocks such as grass.
        if (!level.getBlockState(at).isAir() || !s.canSurvive(level, at)) return InteractionResult.PASS;
        if (!level.isClientSide()) {
            level.setBlockAndUpdate(at, s);
            System.out.println("sound minecraft:block." + s.getSoundType().name() + ".place at " + at);
            player.getItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND).consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }
}
