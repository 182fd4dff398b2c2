package com.g3n.cabinvalley.autumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.g3n.cabinvalley.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutumnBlocksTest {

    static final String[] BLOCKS = {"maple_leaves_red", "maple_leaves_orange", "maple_leaves_gold", "maple_log",
            "maple_planks", "fallen_maple_leaves", "maple_leaf_carpet_red", "maple_leaf_carpet_orange",
            "maple_leaf_carpet_gold", "mossy_fieldstone", "harvest_pumpkin", "harvest_lantern", "autumn_wreath",
            "cider_mug", "knitted_blanket", "cider_press", "apple_crate"};

    @TempDir
    Path dir;

    @Test
    void blocksCrateAndCiderWorkInTheGame() throws Exception {
        List<String> cmds = new ArrayList<>();
        for (int i = 0; i < BLOCKS.length; i++) cmds.add("/setblock " + i + " 70 5 g3n:" + BLOCKS[i]);
        cmds.addAll(List.of("/tick step 100", "use 16 70 5", "use 15 70 5", "use 15 70 5", "use 15 70 5",
                "/item replace entity @s weapon.mainhand with g3n:empty_mug", "use 15 70 5", "use 13 70 5",
                "/tick step 34", "use", "/data get entity @s"));
        String out = Game.play(dir, cmds.toArray(String[]::new));
        for (int i = 0; i < BLOCKS.length; i++) assertTrue(out.contains("block " + i + " 70 5 = g3n:" + BLOCKS[i]));
        String[] colours = {"B3241B", "D9661E", "E0A928"};
        for (int i = 0; i < 3; i++) assertTrue(out.contains("tinted_leaves #FF" + colours[i] + " at " + i + "."), out);
        assertTrue(out.contains("particle minecraft:white_smoke at 13."));
        assertTrue(out.contains("sound minecraft:entity.item.pickup at 16 70 5"));
        for (int n = 1; n <= 3; n++) {
            assertTrue(out.contains("block 15 70 5 = g3n:cider_press[apples=" + n + "]\nsound minecraft:block.honey_block.slide"
                    + " at 15 70 5 (blocks, volume 1.0, pitch " + (n == 3 ? "1.0" : "0." + (7 + n)) + ")\nparticles minecraft:splash x8"));
        }
        assertTrue(out.contains("block 15 70 5 = g3n:cider_press[apples=0]\nsound minecraft:item.bottle.fill"));
        assertTrue(out.contains("sound g3n:cider.slurp at 13 70 5 (players, volume 1.0, pitch 1.0)\n"
                + "minecraft:player#1 gets minecraft:regeneration 1 for 160 ticks"));
        assertTrue(out.contains("sound g3n:cider.ahh at 13 70 5"));
        // drunk on a full stomach
        assertTrue(out.contains("> use\nclient use 1 g3n:apple_cider: SUCCESS\nsound g3n:cider.slurp at 0 64 0 (players, volume 1.0, pitch 1.0)\n"
                + "sound g3n:cider.ahh at 0 64 0 (players, volume 1.0, pitch 1.0)\nminecraft:player#1 gets minecraft:regeneration 1 for 160 ticks\n"
                + "food +4, saturation +4.8: food 20, saturation 9.8"));
        assertTrue(out.contains("Inventory=[1 g3n:empty_mug]"));
    }

    @Test
    void pressMugAndCrateRules() throws Exception {
        String out = Game.play(dir, "/setblock 2 64 0 g3n:cider_press", "/setblock 3 64 0 g3n:cider_press[apples=2]",
                "/setblock 4 64 0 g3n:cider_mug", "/setblock 5 64 0 g3n:apple_crate", "/give @s minecraft:apple 4",
                "use 2 64 0", "use 2 64 0", "use 2 64 0", "use 2 64 0", "/data get entity @s",
                "/item replace entity @s weapon.mainhand with g3n:empty_mug", "use 3 64 0", "/gamemode creative",
                "/item replace entity @s weapon.mainhand with minecraft:apple", "use 3 64 0", "/data get entity @s",
                "use 4 64 0", "use 4 64 0", "/tick step 34", "use 4 64 0", "/give @s minecraft:apple 2304", "use 5 64 0");
        // a fourth apple stays out; a mug on a part-full press falls through
        assertTrue(out.contains("> use 2 64 0\nclient use on g3n:cider_press[apples=3]: PASS\nserver use on g3n:cider_press[apples=3]: PASS"));
        assertTrue(out.contains("> use 3 64 0\nclient use on g3n:cider_press[apples=2]: PASS\nserver use on g3n:cider_press[apples=2]: PASS"));
        // a creative player keeps the apple
        assertTrue(out.contains("block 3 64 0 = g3n:cider_press[apples=3]"));
        assertEquals(2, out.split("Inventory=\\[1 minecraft:apple]").length - 1);
        // no second drink while the "ahh" is pending
        String mug = out.substring(out.indexOf("> use 4 64 0"), out.indexOf("> /give @s minecraft:apple 2304"));
        assertEquals(4, mug.split("sound g3n:cider").length, mug);
        assertTrue(mug.indexOf("cider.ahh") > mug.indexOf("> /tick") && mug.indexOf("cider.ahh") < mug.lastIndexOf("cider.slurp"));
        // what does not fit drops at the player
        assertTrue(out.contains("drops 5 minecraft:apple at 0.50 64.00 0.50\nsound minecraft:entity.item.pickup at 5 64 0"));
    }
}
