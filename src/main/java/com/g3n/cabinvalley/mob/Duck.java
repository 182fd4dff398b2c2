/*
 * Defines an amphibious bird mob whose server tick drives its idle behaviour and whose renderer
 * reads a synced clip string. On its first server tick, customServerAiStep records a home. It
 * counts down the busy and cooldown timers, and it starts Sleep, Dabble or Preen only while the
 * duck is still and in water. HoldGoal pins the duck while it is busy or sleeping, and PairGoal
 * and PaddleGoal check the same two fields before running. aiStep adds buoyancy before vanilla
 * movement runs, and hurtServer clears any idle state. Only the variant and home are written to
 * save data.
 */
package com.g3n.cabinvalley.mob;

import java.util.EnumSet;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/** A duck: drake (variant 0) or hen (variant 1), animated through clip names synced in
 *  an entity-data string (Dabble/Preen/Sleep). Never despawns, floats on water, paddles
 *  around its home water, hens follow the nearest drake, and on the water it dabbles,
 *  preens, or sleeps at night. */
public class Duck extends PathfinderMob {

    static final ResourceKey<EntityType<?>> KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("g3n", "duck"));
    public static final EntityType<Duck> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, KEY,
            EntityType.Builder.of(Duck::new, MobCategory.CREATURE)
                    .sized(0.45f, 0.5f).eyeHeight(0.42f).clientTrackingRange(10).noLootTable().build(KEY));

    /**
     * Defaults to 0 in defineSynchedData; within this class only readAdditionalSaveData changes
     * it.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.defineId(Duck.class, EntityDataSerializers.INT); // 0 drake, 1 hen
    /**
     * Empty means no clip. Otherwise it holds "|Name|gameTime", plus "|once" for one-shot clips,
     * so restarting the same clip still changes the value.
     */
    private static final EntityDataAccessor<String> CLIP =
            SynchedEntityData.defineId(Duck.class, EntityDataSerializers.STRING);

    /**
     * Centre for PaddleGoal's search. It is taken from the first server-tick position unless it
     * was loaded from save data.
     */
    private BlockPos home;
    private int busy;          // ticks left in an idle action
    /**
     * Starting at 200 makes a new or reloaded duck wait at least 200 ticks before its first dabble
     * or preen.
     */
    private int actCool = 200; // idle-act cooldown
    /**
     * Not saved, so a reloaded duck always starts awake.
     */
    private boolean sleeping;

    public static void register() {
        FabricDefaultAttributeRegistry.register(TYPE, PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.16));
    }

    public Duck(EntityType<? extends Duck> type, Level level) {
        super(type, level);
    }

    @Override
    protected PathNavigation createNavigation(Level level) { // ground + water: walk and swim
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder b) {
        super.defineSynchedData(b);
        b.define(VARIANT, 0);
        b.define(CLIP, "");
    }

    public int variant() {
        return entityData.get(VARIANT);
    }

    public String actor() {
        // Any variant other than 1 renders as a drake.
        return variant() == 1 ? "duck_hen" : "duck_drake";
    }

    public String clip() {
        return entityData.get(CLIP);
    }

    /**
     * For example, play("Dabble", true) at game time 5000 stores "|Dabble|5000|once", and play("",
     * false) clears the clip.
     */
    private void play(String clip, boolean once) {
        entityData.set(CLIP, clip.isEmpty() ? "" : "|" + clip + "|" + level().getGameTime() + (once ? "|once" : ""));
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority. HoldGoal claims MOVE and JUMP, so while the duck is busy or
        // asleep it blocks the MOVE-only PairGoal and PaddleGoal. Panic and player avoidance still
        // outrank it, and the avoidance ignores spectators and sneaking players.
        goalSelector.addGoal(1, new PanicGoal(this, 1.8));
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 3.5f, 1.1, 1.4,
                (e) -> e instanceof Player p && !p.isSpectator() && !p.isShiftKeyDown()));
        goalSelector.addGoal(3, new HoldGoal());
        goalSelector.addGoal(4, new PairGoal());
        goalSelector.addGoal(5, new PaddleGoal());
    }

    /** Buoyancy: in water the duck rises toward the surface instead of sinking. */
    @Override
    public void aiStep() {
        // Lift grows with submersion and is capped at 0.06. At h=0.15 the lift is 0.10*0.35=0.035,
        // and at h=0.35 the raw value of 0.105 is capped to 0.06. Vertical speed is damped to 40%
        // first. This runs before super.aiStep, so vanilla travel uses the adjusted velocity.
        double h = getFluidHeight(FluidTags.WATER);
        if (h > 0.05) {
            Vec3 v = getDeltaMovement();
            setDeltaMovement(v.x, v.y * 0.4 + Math.min(0.06, (h - 0.05) * 0.35), v.z);
        }
        super.aiStep();
    }

    @Override
    public boolean isPushedByFluid() {
        return false; // water currents don't carry it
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
        // A squared horizontal speed of 2.0e-4 is about 0.014 blocks per tick.
        boolean moving = getDeltaMovement().horizontalDistanceSqr() > 2.0e-4;

        // --busy runs only when busy is positive. Reaching zero clears the clip, except during
        // sleep, where the Sleep clip must stay.
        if (busy > 0 && --busy == 0 && !sleeping) {
            play("", false);
        }
        // While asleep, all idle-act logic is skipped until daylight. Sleep sets no busy count;
        // HoldGoal keeps it still through the sleeping flag.
        if (sleeping) {
            if (level.isBrightOutside()) { // wake when it gets light
                sleeping = false;
                play("", false);
            }
            return;
        }
        if (moving || !isInWater()) {
            return; // dabbling/sleeping only off the move, on the water
        }
        // Each still, in-water tick at night has a 1-in-200 chance of sleep. This check comes
        // before the idle acts and ignores the cooldown.
        if (level.isDarkOutside() && random.nextInt(200) == 0) {
            getNavigation().stop();
            sleeping = true;
            play("Sleep", false);
        } else if (busy == 0 && actCool == 0 && random.nextInt(80) == 0) {
            getNavigation().stop();
            if (random.nextBoolean()) {
                play("Dabble", true);
                busy = 48;
            } else {
                play("Preen", true);
                busy = 34;
            }
            actCool = 200 + random.nextInt(400);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putInt("Variant", variant());
        if (home != null) {
            out.putInt("HomeX", home.getX());
            out.putInt("HomeY", home.getY());
            out.putInt("HomeZ", home.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        entityData.set(VARIANT, in.getIntOr("Variant", 0));
        // The presence of HomeX alone decides whether a home is restored; a missing HomeY or HomeZ
        // becomes 0. Without it, the next server tick takes the current position.
        if (in.getInt("HomeX").isPresent()) {
            home = new BlockPos(in.getIntOr("HomeX", 0), in.getIntOr("HomeY", 0), in.getIntOr("HomeZ", 0));
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // The clip is reset only when one is set, which avoids a pointless synced-data write. The
        // cooldown is left running.
        sleeping = false; // a hit wakes the duck, always
        busy = 0;
        if (!clip().isEmpty()) {
            play("", false);
        }
        return super.hurtServer(level, source, amount);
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
            // Active whenever an act is playing or the duck is asleep. start() halts any path in
            // progress, and the goal holds the MOVE and JUMP flags until neither condition holds.
            return busy > 0 || sleeping;
        }

        @Override
        public void start() {
            getNavigation().stop();
        }
    }

    /** A hen paddles toward the nearest drake. */
    private class PairGoal extends Goal {
        private Duck mate;

        PairGoal() {
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Only hens (variant 1) look for a mate, and never while busy or asleep.
            if (variant() != 1 || busy > 0 || sleeping) {
                return false;
            }
            mate = null;
            // 400 is 20 squared. The inflated box reaches farther at its corners, so drakes beyond
            // 20 blocks are dropped by this bound.
            double best = 400; // 20 block radius
            for (Duck d : level().getEntitiesOfClass(Duck.class, getBoundingBox().inflate(20), d -> d.variant() == 0)) {
                double s = distanceToSqr(d);
                if (s < best) {
                    best = s;
                    mate = d;
                }
            }
            // The goal starts only when the nearest drake is more than about 3.46 blocks away
            // (squared distance 12). It keeps going until the drake is within about 2.24 blocks
            // (squared distance 5), so the gap between the two limits stops it from toggling on
            // and off.
            return mate != null && best > 12;
        }

        @Override
        public boolean canContinueToUse() {
            return mate != null && mate.isAlive() && busy == 0 && distanceToSqr(mate) > 5;
        }

        @Override
        public void tick() {
            // tickCount is the duck's own. Repathing every 10 ticks tracks a drake that keeps
            // moving without a path search on every tick.
            if (tickCount % 10 == 0) {
                getNavigation().moveTo(mate, 1.1);
            }
        }

        @Override
        public void stop() {
            getNavigation().stop();
            mate = null;
        }
    }

    /** Paddles to a random water spot near home. */
    private class PaddleGoal extends Goal {
        private Vec3 target;

        PaddleGoal() {
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // The chance per check is 1 in 90 in water but 1 in 20 on land, so a beached duck
            // heads for water sooner.
            if (busy > 0 || sleeping || random.nextInt(isInWater() ? 90 : 20) != 0) {
                return false;
            }
            BlockPos c = home != null ? home : blockPosition();
            // Up to 24 random probes are made within ±10 blocks horizontally and ±2 vertically of
            // home. Each needs a water block with air directly above it. If every probe fails, the
            // goal does not start this tick.
            for (int i = 0; i < 24; i++) {
                BlockPos p = c.offset(random.nextInt(21) - 10, random.nextInt(5) - 2, random.nextInt(21) - 10);
                if (level().getFluidState(p).is(FluidTags.WATER)
                        && level().getBlockState(p.above()).isAir()) {
                    // The bottom centre of the air block above the water puts the target at the
                    // surface.
                    target = Vec3.atBottomCenterOf(p.above());
                    return true;
                }
            }
            return false;
        }

        @Override
        public void start() {
            getNavigation().moveTo(target.x, target.y, target.z, 0.9);
        }

        @Override
        public boolean canContinueToUse() {
            // The goal ends when the path completes or fails, or as soon as an idle act or sleep
            // begins.
            return busy == 0 && !sleeping && !getNavigation().isDone();
        }
    }
}
