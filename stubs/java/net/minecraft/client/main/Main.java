// Stand-in game start: the entry points, then a console command a line.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import java.util.regex.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public final class Main {
    public static void main(String[] args) throws IOException {
        System.out.println("game content: " + Blocks.AIR + ", " + Items.APPLE + " ...");
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        for (Registry<?> r : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.SOUND_EVENT)) {
            List<String> mods = new ArrayList<>();
            r.keySet().forEach(id -> { if (!id.namespace().equals("minecraft")) mods.add(id.toString()); });
            System.out.println("registered " + mods.size() + " " + r.name + ": " + String.join(" ", mods));
        }
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        Minecraft mc = Minecraft.getInstance();
        mc.join();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                run(mc, line.strip());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
    private static void run(Minecraft mc, String line) {
        String[] a = line.replaceFirst("^/", "").split(" +");
        Player p = mc.player;
        switch (a[0]) {
            case "setblock" -> mc.server.setBlockAndUpdate(pos(a, 1), state(a[4]));
            case "fill" -> {
                BlockPos f = pos(a, 1), t = pos(a, 4);
                for (int x = f.x(); x <= t.x(); x++) for (int y = f.y(); y <= t.y(); y++) for (int z = f.z(); z <= t.z(); z++)
                    mc.server.blocks.put(new BlockPos(x, y, z), state(a[7]));
                System.out.println("filled " + f + " to " + t);
            }
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(a[2]));
                for (int n = a.length > 3 ? Integer.parseInt(a[3]) : 1; n > 0; ) {
                    ItemStack s = new ItemStack(item, Math.min(n, new ItemStack(item).getMaxStackSize()));
                    n -= s.getCount();
                    if (!p.getInventory().add(s)) p.drop(s, false);
                }
            }
            // Only the item id at index 6 is read, and the slot is always the main hand; vanilla
            // /item also honours the slot argument.
            case "item" -> p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(a[6]))));
            // Any mode name other than creative makes the player non-creative; vanilla tells
            // survival, adventure and spectator apart.
            case "gamemode" -> p.creative = a[1].equals("creative");
            case "sneak" -> p.sneaking = !p.sneaking;
            case "tp" -> {
                Entity t = a[1].equals("@s") ? targets(mc, a[2]).get(0) : null;
                if (t != null) p.setPos(t.getX(), t.getY(), t.getZ());
                else p.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 4) p.yRot = Float.parseFloat(a[4]);
            }
            case "summon" -> {
                Entity e = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(a[1])).create(mc.server);
                e.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                Map<String, Object> tag = new HashMap<>();
                for (Matcher m = Pattern.compile("(\\w+):(-?\\d+)").matcher(a.length > 5 ? a[5] : ""); m.find(); ) {
                    tag.put(m.group(1), Integer.parseInt(m.group(2)));
                }
                e.load(new ValueInput(tag));
                mc.server.addFreshEntity(e);
            }
            // Any value other than day sets 13000, the night time; vanilla also accepts noon,
            // midnight and numbers.
            case "time" -> mc.server.setDayTime(a[2].equals("day") ? 1000 : 13000);
            // The damage type argument is ignored, so every hit uses a generic source.
            case "damage" -> targets(mc, a[1]).forEach(e -> ((LivingEntity) e).hurtServer(mc.server,
                    new DamageSource("generic"), Float.parseFloat(a[2])));
            case "data" -> targets(mc, a[3]).forEach(e -> System.out.println(e + " " + e.save()));
            case "title" -> {
                // Only a bare JSON string, or an object's translate or text field, is read; other
                // component fields such as color are dropped.
                JsonElement j = JsonParser.parseString(line.split(" +", 4)[3]);
                JsonObject o = j.isJsonObject() ? j.getAsJsonObject() : null;
                Component c = o == null ? Component.literal(j.getAsString()) : o.has("translate")
                        ? Component.translatable(o.get("translate").getAsString()) : Component.literal(o.get("text").getAsString());
                if (a[2].equals("subtitle")) mc.gui.hud.setSubtitle(c);
                else mc.gui.hud.setTitle(c);
            }
            case "use" -> {
                if (a.length > 3) mc.useOn(pos(a, 1), Direction.valueOf(a.length > 4 ? a[4].toUpperCase() : "UP"));
                else mc.useItem();
            }
            case "tick" -> {
                for (int i = Integer.parseInt(a[a.length - 1]); i > 0; i--) mc.tick();
                System.out.println("game time " + mc.server.getGameTime());
            }
            case "tab" -> CreativeModeTabEvents.build(new ResourceKey<>(Identifier.parse("creative_mode_tab"),
                    Identifier.parse(a[1]))).items.forEach(s -> System.out.println("  " + s.getItem()));
            case "hud" -> mc.gui.hud.toggleHidden();
            case "frame" -> mc.frame(480, 270);
            default -> System.out.println("unknown command " + a[0]);
        }
    }
    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }
    private static BlockState state(String id) { return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id)).defaultBlockState(); }
    // @s, or @e with an optional type=...
    private static List<Entity> targets(Minecraft mc, String selector) {
        if (selector.equals("@s")) return List.of(mc.player);
        Matcher m = Pattern.compile("type=([^,\\]]+)").matcher(selector);
        Identifier type = m.find() ? Identifier.parse(m.group(1)) : null;
        return mc.server.entities.stream().filter(e -> type == null || type.equals(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()))).toList();
    }
}
