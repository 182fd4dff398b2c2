// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
    private static int nextId;
    private final Entity owner;
    private final Map<Integer, Object> values;
    private SynchedEntityData(Entity owner, Map<Integer, Object> values) { this.owner = owner; this.values = values; }
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> c, EntityDataSerializers<T> s) {
        // Ids come from one counter shared by every class, unlike Minecraft, which numbers them
        // per class tree.
        return new EntityDataAccessor<>(nextId++);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> a) { return (T) values.get(a.id()); }
    public <T> void set(EntityDataAccessor<T> a, T v) {
        if (!v.equals(values.put(a.id(), v))) System.out.println(owner + " data " + (v.equals("") ? "\"\"" : v));
    }
    public static class Builder {
        private final Entity owner;
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(Entity owner) { this.owner = owner; }
        public <T> Builder define(EntityDataAccessor<T> a, T v) { values.put(a.id(), v); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(owner, values); }
    }
}
