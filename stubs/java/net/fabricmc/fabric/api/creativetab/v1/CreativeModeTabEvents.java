// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTabs>, Event<ModifyOutput>> EVENTS = new HashMap<>();
    public interface ModifyOutput {
        void modifyOutput(Output entries);
    }
    public static class Output {
        public final List<ItemStack> items = new ArrayList<>();
        public void accept(ItemLike item) { items.add(new ItemStack(item)); }
    }
    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTabs> tab) {
        return EVENTS.computeIfAbsent(tab, t -> new Event<>());
    }
    public static Output build(ResourceKey<CreativeModeTabs> tab) {
        Output out = new Output();
        modifyOutputEvent(tab).listeners.forEach(l -> l.modifyOutput(out));
        return out;
    }
}
