/*
 * Defines a swan mob that floats high on water, keeps a home block and syncs a variant number and
 * a clip string to clients. Each server tick, customServerAiStep updates the shared fields busy,
 * actCool and sleeping. It starts a timed dabble or preen clip, or night sleep, only while the
 * swan is still and in water. The goals read the same fields, so HoldGoal freezes the swan while
 * PairGoal and PaddleGoal stand down. Saving keeps only the variant and home, and being hurt
 * resets the clip state.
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

/**
 * A non-aggressive swan: paddles around its home spot, seeks out other swans, dabbles and
 * preens when idle in the water, and sleeps on the water at night.
 */
public class Swan extends PathfinderMob {
    static final ResourceKey<EntityType<?>> KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("g3n", "swan"));
    /**
     * Registered when the class first loads, under the shared KEY; the 0.8 by 1.2 box and 1.1 eye
     * height set collision and view height.
     */
    public static final EntityType<Swan> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, KEY,
            EntityType.Builder.of(Swan::new, MobCategory.CREATURE)
                    .sized(0.8F, 1.2F).eyeHeight(1.1F).clientTrackingRange(10).noLootTable().build(KEY));

    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.defineId(Swan.class, EntityDataSerializers.INT);
    /**
     * Empty means no clip; otherwise it holds the string built by play, which the renderer uses as
     * its tag suffix.
     */
    private static final EntityDataAccessor<String> CLIP =
            SynchedEntityData.defineId(Swan.class, EntityDataSerializers.STRING);

    /**
     * Centre of paddling; taken from the save, or else from the position on the first server tick.
     */
    private BlockPos home;
    /**
     * Ticks left in the current dabble or preen, counted down in customServerAiStep; while it is
     * above zero HoldGoal keeps the swan still.
     */
    private int busy;
    /**
     * Ticks before another dabble or preen may start; starting at 200 makes a new or reloaded swan
     * wait at least that long.
     */
    private int actCool = 200;
    /**
     * Not saved, so a reloaded swan starts awake.
     */
    private boolean sleeping;

    public static void register() {
        // Max health 10 and speed 0.12 become the defaults every swan's attributes start from.
        FabricDefaultAttributeRegistry.register(TYPE, PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.12));
    }

    public Swan(EntityType<? extends Swan> type, Level level) { super(type, level); }

    protected PathNavigation createNavigation(Level level) {
        return new AmphibiousPathNavigation(this, level); // paths through water as well as over land
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder b) {
        super.defineSynchedData(b);
        b.define(VARIANT, 0);
        b.define(CLIP, "");
    }

    public int variant() { return entityData.get(VARIANT); }
    public String actor() { return "swan"; }
    public String clip() { return entityData.get(CLIP); }

    private void play(String clip, boolean once) {
        // Example: "Dabble" with once at game time 1000 gives "|Dabble|1000|once". The time stamp
        // makes replaying the same clip still change the synced value.
        entityData.set(CLIP, clip.isEmpty() ? "" : "|" + clip + "|" + level().getGameTime() + (once ? "|once" : ""));
    }

    /* panic when hurt, shy away from players who aren't sneaking, hold still while busy, seek a mate, paddle about. */
    protected void registerGoals() {
        goalSelector.addGoal(1, new PanicGoal(this, 1.8));
        // Flees non-spectator players within 2 blocks at speeds 0.8 or 1.0; sneaking players are
        // left out, so they can approach.
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 2.0F, 0.8, 1.0,
                e -> e instanceof Player p && !p.isSpectator() && !p.isShiftKeyDown()));
        // Takes MOVE and JUMP at a higher priority than the MOVE-only pair and paddle goals, so
        // those cannot run while it holds.
        goalSelector.addGoal(3, new HoldGoal());
        goalSelector.addGoal(4, new PairGoal());
        goalSelector.addGoal(5, new PaddleGoal());
    }

    @Override
    public void aiStep() {
        double h = getFluidHeight(FluidTags.WATER);
        if (h > 0.05) { // a swan floats high, keeps a hold on the surface
            Vec3 v = getDeltaMovement();
            // Damps vertical speed to 40% and adds lift growing with depth: at h 0.15 the lift is
            // 0.035, while at h 0.45 it is 0.14, capped to 0.06.
            setDeltaMovement(v.x, v.y * 0.4 + Math.min(0.06, (h - 0.05) * 0.35), v.z);
        }
        super.aiStep();
    }

    /** Not carried along by flowing water. */
    public boolean isPushedByFluid() { return false; }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Only fills home when none was loaded from the save.
        if (home == null) home = blockPosition();
        if (actCool > 0) actCool--; // ticks in every state
        // Squared horizontal speed above 0.0002, about 0.014 blocks per tick, counts as moving.
        boolean moving = getDeltaMovement().horizontalDistanceSqr() > 0.0002;

        // The countdown also runs during sleep, but the Sleep clip is not cleared when it ends.
        if (busy > 0 && --busy == 0 && !sleeping) play("", false); // showing off's done
        if (sleeping) {
            // Only daylight wakes a sleeper; the early return blocks every other action while
            // asleep.
            if (level.isBrightOutside()) { sleeping = false; play("", false); }
            return;
        }
        if (moving || !isInWater()) return;

        // Each still tick in water at night has a 1 in 200 chance to fall asleep; this check comes
        // before dabbling.
        if (level.isDarkOutside() && random.nextInt(200) == 0) {
            getNavigation().stop();
            sleeping = true;
            play("Sleep", false);
        } else if (busy == 0 && actCool == 0 && random.nextInt(80) == 0) {
            getNavigation().stop();
            // The busy values set how long HoldGoal keeps the swan still: 64 ticks for Dabble, 44
            // for Preen.
            if (random.nextBoolean()) { play("Dabble", true); busy = 64; } else { play("Preen", true); busy = 44; }
            // Cooldown falls between 200 and 599 ticks.
            actCool = 200 + random.nextInt(400);
        }
    }

    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putInt("Variant", variant());
        if (home != null) {
            out.putInt("HomeX", home.getX());
            out.putInt("HomeY", home.getY());
            out.putInt("HomeZ", home.getZ());
        }
    }

    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        entityData.set(VARIANT, in.getIntOr("Variant", 0));
        if (in.getInt("HomeX").isPresent()) {
            home = new BlockPos(in.getIntOr("HomeX", 0), in.getIntOr("HomeY", 0), in.getIntOr("HomeZ", 0));
        }
    }

    /** Being hurt wakes the swan and cuts short any clip it is playing. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Zeroing busy here stops the countdown from ever clearing the clip, so the clip is
        // cleared explicitly below.
        sleeping = false;
        busy = 0;
        if (!clip().isEmpty()) play("", false);
        return super.hurtServer(level, source, amount);
    }

    public boolean removeWhenFarAway(double distance) { return false; } // never despawns

    /** Stand still while the showing-off (or the dozing) plays out. */
    private class HoldGoal extends Goal {
        HoldGoal() { setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP)); }
        /**
         * canContinueToUse falls back to this, so the hold ends once busy reaches zero and the
         * swan is awake.
         */
        public boolean canUse() { return busy > 0 || sleeping; }
        public void start() { getNavigation().stop(); }
    }

    /** Close the distance to the nearest other swan within range. */
    private class PairGoal extends Goal {
        private Swan mate;

        PairGoal() { setFlags(EnumSet.of(Flag.MOVE)); }

        public boolean canUse() {
            if (busy > 0 || sleeping) return false;
            mate = null;
            // 400 is 20 blocks squared, so swans in the 24-block search box but farther than 20
            // blocks are never picked.
            double best = 400;
            for (Swan d : level().getEntitiesOfClass(Swan.class, getBoundingBox().inflate(24), d -> d != Swan.this)) {
                double s = distanceToSqr(d);
                if (s < best) { best = s; mate = d; }
            }
            // 20 squared is about 4.5 blocks; a nearer nearest swan leaves the goal unused.
            return mate != null && best > 20; // already close enough = not worth the paddle
        }

        public boolean canContinueToUse() {
            // Keeps following until within 3 blocks, or until the mate dies or a clip starts.
            return mate != null && mate.isAlive() && busy == 0 && distanceToSqr(mate) > 9;
        }

        public void tick() {
            // Re-paths every 10 ticks of the swan's age, so the route follows a moving mate.
            if (tickCount % 10 == 0) getNavigation().moveTo(mate, 1.0);
        }

        public void stop() {
            getNavigation().stop();
            mate = null;
        }
    }

    /** Idle drift: pick a water spot around home and paddle over. */
    private class PaddleGoal extends Goal {
        private Vec3 target;

        PaddleGoal() { setFlags(EnumSet.of(Flag.MOVE)); }

        public boolean canUse() {
            // Tries 1 time in 90 in water but 1 in 20 on land, so a beached swan heads back
            // sooner.
            if (busy > 0 || sleeping || random.nextInt(isInWater() ? 90 : 20) != 0) return false;
            BlockPos c = home != null ? home : blockPosition();
            for (int i = 0; i < 24; i++) {
                // Samples up to 24 spots within 14 blocks horizontally and 2 vertically of home.
                BlockPos p = c.offset(random.nextInt(29) - 14, random.nextInt(5) - 2, random.nextInt(29) - 14);
                // Needs water with air above; the target is the bottom centre of that air block,
                // on the surface.
                if (level().getFluidState(p).is(FluidTags.WATER) && level().getBlockState(p.above()).isAir()) {
                    target = Vec3.atBottomCenterOf(p.above());
                    return true;
                }
            }
            return false;
        }

        public void start() { getNavigation().moveTo(target.x, target.y, target.z, 0.8); }
        /**
         * Ends on arrival, when navigation gives up, or when a clip or sleep starts.
         */
        public boolean canContinueToUse() { return busy == 0 && !sleeping && !getNavigation().isDone(); }
    }
}
