/*
 * Registers the autumn content under the g3n namespace: two sound events, a set of blocks each
 * paired with a block item, and four plain items. Each block is built by copying every property of
 * a vanilla block and passing that copy through a factory that may adjust it. The block and its
 * item are then registered under one id and added to the natural blocks creative tab, while plain
 * items go to food and drinks. register fills the public static fields, so any code that reads
 * them must run after it.
 */
package com.g3n.cabinvalley.autumn;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.PlaySoundConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.LeafLitterBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class G3AutumnBlocks {
	/** namespace of all blocks, items and sounds registered here */
	public static final String NS = "g3n";

	/**
	 * These stay null until register assigns them.
	 */
	public static Item ACORN, EMPTY_MUG, APPLE_CIDER;

	/** sounds shared with the cider code */
	public static Holder<SoundEvent> SLURP, AHH;

	private G3AutumnBlocks() {}

	public static void register() {
		// The sounds must be registered first, because the APPLE_CIDER item below puts SLURP and
		// AHH into its consume component and would otherwise be built with null.
		SLURP = sound("cider.slurp");
		AHH = sound("cider.ahh");

		// Each colour is a 0xRRGGBB value. leaves() adds full alpha before it becomes the leaf
		// particle tint.
		leaves("maple_leaves_red", 0xB3241B);
		leaves("maple_leaves_orange", 0xD9661E);
		leaves("maple_leaves_gold", 0xE0A928);

		// Each entry copies all of the given vanilla block's properties, such as hardness and
		// sound. The factory picks the block class and may tweak the copy.
		add("maple_log", Blocks.DARK_OAK_LOG, RotatedPillarBlock::new);
		add("maple_planks", Blocks.SPRUCE_PLANKS, Block::new);
		add("fallen_maple_leaves", Blocks.LEAF_LITTER, LeafLitterBlock::new);
		add("maple_leaf_carpet_red", Blocks.MOSS_CARPET, CarpetBlock::new);
		add("maple_leaf_carpet_orange", Blocks.MOSS_CARPET, CarpetBlock::new);
		add("maple_leaf_carpet_gold", Blocks.MOSS_CARPET, CarpetBlock::new);
		add("mossy_fieldstone", Blocks.MOSSY_COBBLESTONE, Block::new);
		add("harvest_pumpkin", Blocks.PUMPKIN, Block::new);
		add("harvest_lantern", Blocks.JACK_O_LANTERN, CarvedPumpkinBlock::new);

		// autumn_wreath: no collision, no occlusion
		add("autumn_wreath", Blocks.MOSS_CARPET,
				p -> new G3WreathBlock(p.noCollision().noOcclusion()));
		// cider_mug: right-click to drink
		add("cider_mug", Blocks.DECORATED_POT,
				p -> new G3CiderMugBlock(p.noOcclusion().instabreak()));
		// knitted_blanket: a carpet with wool sounds
		add("knitted_blanket", Blocks.MOSS_CARPET,
				p -> new CarpetBlock(p.sound(SoundType.WOOL)));
		// cider_press + apple_crate: apples from the crate go into the press
		add("cider_press", Blocks.BARREL,
				p -> new G3CiderPressBlock(p.noOcclusion()));
		add("apple_crate", Blocks.BARREL,
				p -> new G3AppleCrateBlock(p.noOcclusion()));

		// the press fills an empty mug with cider; drinking it returns the mug
		EMPTY_MUG = item("empty_mug", new Item.Properties().stacksTo(16));
		APPLE_CIDER = item("apple_cider", new Item.Properties()
				.stacksTo(16)
				.usingConvertsTo(EMPTY_MUG)
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.6f).alwaysEdible().build(),
						Consumables.defaultDrink()
								.sound(SLURP)
								.onConsume(new PlaySoundConsumeEffect(AHH))
								.onConsume(new ApplyStatusEffectsConsumeEffect(
										new MobEffectInstance(MobEffects.REGENERATION, 160, 0)))
								.build()));

		// Only the acorn is kept in a field. The pinecone is registered, but its Item is not
		// stored.
		ACORN = item("acorn", new Item.Properties());
		item("pinecone", new Item.Properties());
	}

	/**
	 * A variable-range event makes the sound's audible distance scale with the volume it is played
	 * at. The holder is returned so the consume components can refer to it.
	 */
	private static Holder<SoundEvent> sound(String name) {
		Identifier id = Identifier.fromNamespaceAndPath(NS, name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id,
				SoundEvent.createVariableRangeEvent(id));
	}

	/**
	 * The id is set on the properties before the Item is constructed, and the same key is reused
	 * to register it.
	 */
	private static Item item(String name, Item.Properties props) {
		ResourceKey<Item> ik = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(NS, name));
		Item it = Registry.register(BuiltInRegistries.ITEM, ik, new Item(props.setId(ik)));
		// Every plain item, including the acorn and pinecone, is appended to the food and drinks
		// tab.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS)
				.register(e -> e.accept(it));
		return it;
	}

	/**
	 * Alpha is forced to opaque, so for example 0xB3241B becomes 0xFFB3241B for the tinted leaf
	 * particle.
	 */
	private static void leaves(String name, int rgb) {
		add(name, Blocks.OAK_LEAVES,
				p -> new UntintedParticleLeavesBlock(0.1f,
						ColorParticleOption.create(ParticleTypes.TINTED_LEAVES, 0xFF000000 | rgb), p));
	}

	/**
	 * The block and its item share one id. useBlockDescriptionPrefix makes the item use the
	 * block's description key, so both show the same name. register ignores the returned block.
	 */
	private static Block add(String name, Block like, Function<BlockBehaviour.Properties, Block> make) {
		Identifier id = Identifier.fromNamespaceAndPath(NS, name);
		ResourceKey<Block> bk = ResourceKey.create(Registries.BLOCK, id);
		Block b = Registry.register(BuiltInRegistries.BLOCK,
				bk, make.apply(BlockBehaviour.Properties.ofFullCopy(like).setId(bk)));
		ResourceKey<Item> ik = ResourceKey.create(Registries.ITEM, id);
		Registry.register(BuiltInRegistries.ITEM, ik, new BlockItem(b,
				new Item.Properties().setId(ik).useBlockDescriptionPrefix()));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS)
				.register(e -> e.accept(b));
		return b;
	}
}
