/*
 * Defines a small ground bird that runs the same home, cooldown, busy and sleep cycle as the duck,
 * but on land. customServerAiStep writes Peck, LookAround or Sleep into a synced clip string,
 * HoldGoal pins the bird while it is busy or asleep, and HopGoal walks it to perchable spots
 * around home. Any movement cancels an idle clip, a nearby player wakes it, and idle acts need
 * solid ground. Only the home position is saved; fall damage and distance despawning are both
 * disabled.
 */
package com.g3n.cabinvalley.mob;

import java.util.EnumSet;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** A robin: hops around its home, pecks and looks around on the ground, and sleeps at
 *  night. Clip names are synced through an entity-data string (Peck/LookAround/Sleep).
 *  Never despawns and takes no fall damage. */
public class Robin extends PathfinderMob {

    /** Actor asset id. */
    public static final String ACTOR = "robin";

    static final ResourceKey<EntityType<?>> KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("g3n", "robin"));
    public static final EntityType<Robin> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, KEY,
            EntityType.Builder.of(Robin::new, MobCategory.CREATURE)
                    .sized(0.3f, 0.35f).eyeHeight(0.28f).clientTrackingRange(8).noLootTable().build(KEY));

    /**
     * Empty means no clip. Otherwise it holds "|Name|gameTime", plus "|once" for one-shot clips.
     */
    private static final EntityDataAccessor<String> CLIP =
            SynchedEntityData.defineId(Robin.class, EntityDataSerializers.STRING);

    private BlockPos home;
    private int busy;          // ticks left in an idle action
    /**
     * A new or reloaded robin waits at least 100 ticks before its first peck or look-around.
     */
    private int actCool = 100; // idle-act cooldown
    private boolean sleeping;

    public static void register() {
        FabricDefaultAttributeRegistry.register(TYPE, PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.11));
    }

    public Robin(EntityType<? extends Robin> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder b) {
        super.defineSynchedData(b);
        b.define(CLIP, "");
    }

    public String clip() {
        return entityData.get(CLIP);
    }

    /**
     * For example, play("Peck", true) at game time 800 stores "|Peck|800|once".
     */
    private void play(String clip, boolean once) {
        entityData.set(CLIP, clip.isEmpty() ? "" : "|" + clip + "|" + level().getGameTime() + (once ? "|once" : ""));
    }

    @Override
    protected void registerGoals() {
        // HoldGoal claims MOVE and JUMP, so it blocks the MOVE-only HopGoal while busy or asleep.
        // Floating, panic and player avoidance still outrank it, and the avoidance ignores
        // spectators and sneaking players.
        goalSelector.addGoal(0, new FloatGoal(this)); // stays afloat in water
        goalSelector.addGoal(1, new PanicGoal(this, 2.4));
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 3.5f, 1.6, 2.4,
                (e) -> e instanceof Player p && !p.isSpectator() && !p.isShiftKeyDown()));
        goalSelector.addGoal(3, new HoldGoal()); // hold still during idle acts and sleep
        goalSelector.addGoal(4, new HopGoal());
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);

        if (home == null) {
            home = blockPosition();
        }
        if (actCool > 0) {
            actCool--;
        }
        // The threshold is about 0.014 blocks per tick horizontally.
        boolean moving = getDeltaMovement().horizontalDistanceSqr() > 2.0e-4;

        // Being pushed or fleeing drops any idle clip and zeroes busy, which releases HoldGoal. A
        // Sleep clip is exempt.
        if (moving && !clip().isEmpty() && !sleeping) {
            play("", false); // moving cancels an idle clip
            busy = 0;
        }
        // --busy runs only when busy is positive, and reaching zero clears the clip.
        if (busy > 0 && --busy == 0 && !sleeping) {
            play("", false);
        }
        if (sleeping) {
            // A sleeping robin wakes at daylight or as soon as any player comes within 3 blocks.
            if (level.isBrightOutside() || level.getNearestPlayer(this, 3) != null) {
                sleeping = false; // daylight, or a player within 3 blocks
                play("", false);
            }
            return;
        }
        // Sleep and idle acts start only when the bird is standing still on the ground.
        if (moving || !onGround()) {
            return; // idle acts happen on the ground, off the move
        }
        // Each still, grounded tick at night has a 1-in-200 chance of sleep, and the cooldown does
        // not apply.
        if (level.isDarkOutside() && random.nextInt(200) == 0) {
            getNavigation().stop();
            sleeping = true;
            play("Sleep", false);
        } else if (busy == 0 && actCool == 0 && random.nextInt(40) == 0) {
            getNavigation().stop();
            if (random.nextInt(3) > 0) {
                play("Peck", true);
                busy = 14;
            } else {
                play("LookAround", true);
                busy = 28;
            }
            actCool = 40 + random.nextInt(120);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // Only the home is persisted, so busy, cooldown and sleeping state reset on load.
        if (home != null) {
            out.putInt("HomeX", home.getX());
            out.putInt("HomeY", home.getY());
            out.putInt("HomeZ", home.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // HomeX decides whether a home is restored; missing HomeY or HomeZ values read as 0.
        if (in.getInt("HomeX").isPresent()) {
            home = new BlockPos(in.getIntOr("HomeX", 0), in.getIntOr("HomeY", 0), in.getIntOr("HomeZ", 0));
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // The clip is cleared only if one is set, and the cooldown keeps running.
        sleeping = false; // a hit scatters the idle bird
        busy = 0;
        if (!clip().isEmpty()) {
            play("", false);
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public boolean causeFallDamage(double fall, float mult, DamageSource src) {
        return false; // no fall damage
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        return false; // never despawns by distance
    }

    /** Holds position while an idle action plays (or while asleep). */
    private class HoldGoal extends Goal {
        HoldGoal() {
            setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            // start() stops navigation, and the goal stays active until both busy and sleeping
            // clear.
            return busy > 0 || sleeping;
        }

        @Override
        public void start() {
            getNavigation().stop();
        }
    }

    /** Hops to a random air cell near home whose floor block has a sturdy top face. */
    private class HopGoal extends Goal {
        private BlockPos target;

        HopGoal() {
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // The chance is 1 in 50 per check, and the goal never starts during an act or sleep.
            if (busy > 0 || sleeping || random.nextInt(50) != 0) {
                return false;
            }
            BlockPos c = home != null ? home : blockPosition();
            // Up to 20 probes are made within ±8 blocks horizontally and ±2 vertically of home.
            // Each needs an air cell above a block whose top face is sturdy. If none qualifies,
            // the goal does not start.
            for (int i = 0; i < 20; i++) {
                BlockPos p = c.offset(random.nextInt(17) - 8, random.nextInt(5) - 2,
                        random.nextInt(17) - 8);
                if (level().getBlockState(p).isAir()
                        && level().getBlockState(p.below()).isFaceSturdy(level(), p.below(), Direction.UP)) {
                    target = p;
                    return true;
                }
            }
            return false;
        }

        @Override
        public void start() {
            // Offsetting by 0.5 aims at the block centre; the Y value is the air cell's own floor
            // level.
            getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, 0.9);
        }

        @Override
        public boolean canContinueToUse() {
            // The hop ends when the path finishes or fails, or once an act or sleep starts.
            return busy == 0 && !sleeping && !getNavigation().isDone();
        }
    }
}
