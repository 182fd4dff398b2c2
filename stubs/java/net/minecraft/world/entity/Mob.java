// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector(this);
    private final PathNavigation navigation;
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        registerGoals();
    }
    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    protected void serverAiStep() { goalSelector.tick(); navigation.tick(); customServerAiStep((ServerLevel) level()); }
    protected void customServerAiStep(ServerLevel level) {}
    public void tick() {
        super.tick();
        Player p = level().getNearestPlayer(this, -1);
        double d = p == null ? Double.MAX_VALUE : distanceToSqr(p);
        // Discards beyond 128 blocks with no persistence checks and no random despawn between 32
        // and 128 blocks, unlike Minecraft.
        if (!isRemoved() && d > 128 * 128 && removeWhenFarAway(d)) discard();
    }
    public boolean removeWhenFarAway(double distance) { return true; }
}
