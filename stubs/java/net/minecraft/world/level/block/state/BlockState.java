// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) { return (T) values.get(p); }
    /**
     * Accepts any property or value and builds a new state on each call; Minecraft throws on
     * unknown ones and returns a shared instance.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return new BlockState(block, m);
    }
    public FluidState getFluidState() { return block.properties.liquid ? FluidState.WATER : FluidState.EMPTY; }
    public boolean blocksMotion() { return block.properties.hasCollision; }
    public SoundType getSoundType() { return block.properties.sound; }
    public boolean isFaceSturdy(BlockGetter g, BlockPos p, Direction d) {
        VoxelShape s = block.getShape(this, g, p, null);
        return blocksMotion() && s.minX() <= 0 && s.maxX() >= 1 && s.minZ() <= 0 && s.maxZ() >= 1
                && (d == Direction.UP ? s.maxY() >= 1 : s.minY() <= 0);
    }
    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.blockPos(), player, hand, hit);
    }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.blockPos(), player, hit);
    }
    public void tick(ServerLevel level, BlockPos p, RandomSource r) { block.tick(this, level, p, r); }
    public boolean canSurvive(Level level, BlockPos p) { return block.canSurvive(this, level, p); }
    public String toString() {
        return block + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().name() + "=" + e.getValue().toString().toLowerCase())
                .collect(Collectors.joining(",", "[", "]")));
    }
}
