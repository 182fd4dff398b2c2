// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties p) { properties = p; }
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> make) {
        // Ignores make and returns an empty codec; Minecraft builds one that reads properties and
        // calls the factory.
        return new MapCodec<>() {};
    }
    protected abstract MapCodec<? extends Block> codec();
    protected InteractionResult useItemOn(ItemStack stack, BlockState s, Level level, BlockPos p, Player player,
            InteractionHand hand, BlockHitResult hit) { return InteractionResult.TRY_WITH_EMPTY_HAND; }
    protected InteractionResult useWithoutItem(BlockState s, Level level, BlockPos p, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    protected void tick(BlockState s, ServerLevel level, BlockPos p, RandomSource r) {}
    protected VoxelShape getShape(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) { return VoxelShape.BLOCK; }
    protected boolean canSurvive(BlockState s, Level level, BlockPos p) { return true; }
    public static class Properties {
        boolean hasCollision = true, liquid;
        SoundType sound = SoundType.STONE;
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour b) {
            Properties p = new Properties();
            p.hasCollision = b.properties.hasCollision;
            p.liquid = b.properties.liquid;
            p.sound = b.properties.sound;
            return p;
        }
        /**
         * The key is ignored here; Minecraft stores it for the block to use.
         */
        public Properties setId(ResourceKey<Block> id) { return this; }
        public Properties noCollision() { hasCollision = false; return this; }
        /**
         * Ignored here; Minecraft marks the block as not hiding neighbouring faces.
         */
        public Properties noOcclusion() { return this; }
        /**
         * Ignored here; Minecraft sets a zero break time.
         */
        public Properties instabreak() { return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties sound(SoundType s) { sound = s; return this; }
    }
}
