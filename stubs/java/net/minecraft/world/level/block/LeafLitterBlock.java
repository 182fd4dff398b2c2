// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/**
 * Just a carpet here with no amount property, unlike Minecraft's leaf litter.
 */
public class LeafLitterBlock extends CarpetBlock {
    public LeafLitterBlock(Properties p) { super(p); }
}
