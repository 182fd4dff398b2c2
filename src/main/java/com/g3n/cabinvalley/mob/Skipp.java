package com.g3n.cabinvalley.mob;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Skipp: registered with default attributes, summonable and drawn through its actor. */
public class Skipp extends PathfinderMob {

    static final ResourceKey<EntityType<?>> KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("g3n", "skipp"));
    public static final EntityType<Skipp> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, KEY,
            EntityType.Builder.of(Skipp::new, MobCategory.CREATURE).build(KEY));

    public static void register() {
        FabricDefaultAttributeRegistry.register(TYPE, PathfinderMob.createMobAttributes());
    }

    public Skipp(EntityType<? extends Skipp> type, Level level) {
        super(type, level);
    }
}
