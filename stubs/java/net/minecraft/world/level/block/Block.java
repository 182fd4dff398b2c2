// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>();
        createBlockStateDefinition(b);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> prop : b.properties) values.put(prop, prop.values().get(0));
        // Only one state object is built, with each property's first value; Minecraft builds every
        // combination up front.
        stateDefinition = new StateDefinition<>(new BlockState(this, values));
        defaultState = stateDefinition.any();
    }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
    protected MapCodec<? extends Block> codec() { return CODEC; }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void registerDefaultState(BlockState s) { defaultState = s; }
    public final BlockState defaultBlockState() { return defaultState; }
    public BlockState getStateForPlacement(Player player, Direction face) { return defaultState; }
    public void animateTick(BlockState s, Level level, BlockPos p, RandomSource r) {}
    /**
     * Gives null when no item is mapped; Minecraft falls back to air.
     */
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
