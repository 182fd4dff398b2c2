// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    public final String name;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    public Registry(String name) { this.name = name; }
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }
    /**
     * A repeated id silently replaces the entry here, while Minecraft's registry rejects
     * duplicates.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }
    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        register(registry, id, value);
        return () -> value;
    }
    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { return ids.get(value); }
    public Iterable<Identifier> keySet() { return byId.keySet(); }
}
