// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
    public float yBodyRot, yBodyRotO;
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();
    public int lastHurtTick = -1000;
    private float health;
    private double fallDistance;
    private boolean onGround;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }
    /**
     * Falls back to 20 for max health and 0.1 otherwise when the type has no value, whereas
     * Minecraft throws for a missing attribute.
     */
    public double getAttributeValue(String attribute) {
        AttributeSupplier.Builder b = AttributeSupplier.DEFAULTS.get(getType());
        Double v = b == null ? null : b.values.get(attribute);
        return v != null ? v : attribute.equals(Attributes.MAX_HEALTH) ? 20 : 0.1;
    }
    public boolean onGround() { return onGround; }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public void addEffect(MobEffectInstance e) {
        effects.put(e.effect(), e);
        System.out.printf("%s gets %s %d for %d ticks%n", this, e.effect(), e.amplifier() + 1, e.duration());
    }
    public void tick() { super.tick(); yBodyRotO = yBodyRot; aiStep(); }
    public void aiStep() { if (!level().isClientSide()) serverAiStep(); travel(); }
    protected void serverAiStep() {}
    private void travel() {
        Vec3 v = getDeltaMovement();
        boolean water = isInWater();
        double vy = v.y - (water ? 0.02 : 0.08);
        double nx = getX() + v.x, nz = getZ() + v.z, y = getY();
        BlockPos to = BlockPos.containing(nx, y, nz);
        if (level().getBlockState(to).blocksMotion()) {
            if (level().getBlockState(to.above()).blocksMotion()) { nx = getX(); nz = getZ(); }
            else y = to.getY() + 1;
        }
        double ny = y + vy;
        BlockPos below = BlockPos.containing(nx, ny, nz);
        onGround = vy <= 0 && level().getBlockState(below).blocksMotion();
        if (onGround) {
            ny = below.getY() + 1;
            vy = 0;
            if (fallDistance > 3) causeFallDamage(fallDistance, 1f, new DamageSource("fall"));
            fallDistance = 0;
        } else if (water) {
            fallDistance = 0;
        } else if (vy < 0) {
            fallDistance -= vy;
        }
        setPos(nx, ny, nz);
        double drag = water ? 0.8 : onGround ? 0.6 : 0.91;
        setDeltaMovement(v.x * drag, vy * (water ? 0.8 : 0.98), v.z * drag);
    }
    public boolean causeFallDamage(double fall, float mult, DamageSource src) {
        float damage = (float) Math.ceil((fall - 3) * mult);
        return damage > 0 && hurtServer((ServerLevel) level(), src, damage);
    }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        health -= amount;
        lastHurtTick = tickCount;
        System.out.printf("%s hurt by %s for %.1f, health %.1f%n", this, source.type(), amount, health);
        // Death discards at once here, skipping Minecraft's dying phase.
        if (health <= 0) discard();
        return true;
    }
    protected void addAdditionalSaveData(ValueOutput out) { out.putString("Health", String.valueOf(health)); }
}
