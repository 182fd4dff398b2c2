// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = add("air", Block::new, Properties.of().noCollision());
    /**
     * A plain Block here, where Minecraft uses GrassBlock; water, pumpkin, decorated pot and
     * barrel likewise get dedicated classes in Minecraft.
     */
    public static final Block GRASS_BLOCK = add("grass_block", Block::new, sound("grass"));
    public static final Block WATER = add("water", Block::new, Properties.of().noCollision().liquid());
    public static final Block DARK_OAK_LOG = add("dark_oak_log", RotatedPillarBlock::new, sound("wood"));
    public static final Block SPRUCE_PLANKS = add("spruce_planks", Block::new, sound("wood"));
    public static final Block LEAF_LITTER = add("leaf_litter", LeafLitterBlock::new, sound("leaf_litter").noCollision());
    public static final Block MOSS_CARPET = add("moss_carpet", CarpetBlock::new, sound("moss_carpet"));
    public static final Block MOSSY_COBBLESTONE = add("mossy_cobblestone", Block::new, Properties.of());
    public static final Block PUMPKIN = add("pumpkin", Block::new, sound("wood"));
    public static final Block JACK_O_LANTERN = add("jack_o_lantern", CarvedPumpkinBlock::new, sound("wood"));
    public static final Block DECORATED_POT = add("decorated_pot", Block::new, sound("decorated_pot"));
    public static final Block BARREL = add("barrel", Block::new, sound("wood"));
    public static final Block OAK_LEAVES = add("oak_leaves",
            p -> new UntintedParticleLeavesBlock(0.01f, ParticleTypes.TINTED_LEAVES, p), sound("grass"));
    private static Properties sound(String name) { return Properties.of().sound(new SoundType(name)); }
    private static Block add(String name, Function<Properties, Block> make, Properties p) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.parse(name), make.apply(p));
    }
}
