// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    public final Map<String, Object> values = new LinkedHashMap<>();
    public void putInt(String key, int v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    public String toString() { return values.toString(); }
}
