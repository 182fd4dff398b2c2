// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;
    public Property(String name, List<T> values) { this.name = name; this.values = values; }
    public String name() { return name; }
    public List<T> values() { return values; }
}
