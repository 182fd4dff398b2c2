// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AmphibiousPathNavigation extends PathNavigation {
    /**
     * Adds nothing to the base navigation in this stub.
     */
    public AmphibiousPathNavigation(Mob mob, Level level) { super(mob, level); }
}
