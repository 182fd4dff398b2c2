// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public final class AttributeSupplier {
    public static final Map<EntityType<?>, Builder> DEFAULTS = new HashMap<>();
    public static class Builder {
        public final Map<String, Double> values = new HashMap<>();
        public Builder add(String attribute, double value) { values.put(attribute, value); return this; }
    }
}
