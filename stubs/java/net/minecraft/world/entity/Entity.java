// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.syncher.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public double xo, zo;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
        defineSynchedData(b);
        entityData = b.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder b) {}
    public void tick() { xo = x; zo = z; tickCount++; }
    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public AABB getBoundingBox() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }
    public double distanceToSqr(Entity e) {
        double dx = x - e.x, dy = y - e.y, dz = z - e.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double getFluidHeight(String fluid) {
        BlockPos p = blockPosition();
        if (!level.getFluidState(p).is(fluid)) return 0;
        // Counts only the entity's own block and the one above as full fluid blocks, whereas
        // Minecraft sums the fluid heights over its bounding box.
        return p.getY() + 1 - y + (level.getFluidState(p.above()).is(fluid) ? 1 : 0);
    }
    public boolean isInWater() { return getFluidHeight(FluidTags.WATER) > 0; }
    public boolean isPushedByFluid() { return true; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    /**
     * Minecraft only flags the entity and lets the level drop it later, while this stub also
     * removes it from the list at once.
     */
    public void discard() { removed = true; level.entities.remove(this); System.out.println(this + " removed"); }
    public ValueOutput save() {
        ValueOutput out = new ValueOutput();
        out.putString("Pos", String.format("[%.2f, %.2f, %.2f]", x, y, z));
        addAdditionalSaveData(out);
        return out;
    }
    public void load(ValueInput in) { readAdditionalSaveData(in); }
    protected void addAdditionalSaveData(ValueOutput out) {}
    protected void readAdditionalSaveData(ValueInput in) {}
    public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(type) + "#" + id; }
}
