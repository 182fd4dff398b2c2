package com.g3n.cabinvalley.autumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.g3n.cabinvalley.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutumnBlocksTest {

    @TempDir
    Path dir;

    @Test
    void blocksCrateAndCiderWorkInTheGame() throws Exception {
        // each block with a blockstate, in a row: apple_crate x 0, cider_mug 2, cider_press 3
        List<String> blocks = Files.list(Path.of("src/main/resources/assets/g3n/blockstates"))
                .map(f -> f.getFileName().toString().replace(".json", "")).sorted().toList();
        List<String> cmds = new ArrayList<>();
        for (String b : blocks) cmds.add("/setblock " + cmds.size() + " 70 5 g3n:" + b);
        cmds.addAll(List.of("/tick step 100", "use 0 70 5", "use 3 70 5", "use 3 70 5", "use 3 70 5",
                "/item replace entity @s weapon.mainhand with g3n:empty_mug", "use 3 70 5", "use 2 70 5", "/tick step 34", "use", "/data get entity @s"));
        String out = Game.play(dir, cmds.toArray(String[]::new));
        for (String b : blocks) assertTrue(out.contains(" 70 5 = g3n:" + b));
        assertTrue(out.contains("tinted_leaves #FFE0A928 at 11.") && out.contains("#FFD9661E at 12.") && out.contains("#FFB3241B at 13."), out);
        for (int n = 1; n <= 3; n++) {
            assertTrue(out.contains("cider_press[apples=" + n + "]\nsound minecraft:block.honey_block.slide at 3 70 5 (blocks, volume 1.0, pitch "
                    + new String[]{"0.8", "0.9", "1.0"}[n - 1] + ")\nparticles minecraft:splash x8"));
        }
        // the mug block, then the cider drunk on a full stomach, leaving the mug
        for (String s : new String[]{"particle minecraft:white_smoke at 2.", "sound minecraft:entity.item.pickup at 0 70 5",
                "block 3 70 5 = g3n:cider_press[apples=0]\nsound minecraft:item.bottle.fill", "sound g3n:cider.ahh at 2 70 5",
                "sound g3n:cider.slurp at 2 70 5 (players, volume 1.0, pitch 1.0)\nminecraft:player#1 gets minecraft:regeneration 1 for 160 ticks",
                "sound g3n:cider.slurp at 0 64 0 (players, volume 1.0, pitch 1.0)\nsound g3n:cider.ahh at 0 64 0 (players, volume 1.0, pitch 1.0)\n"
                        + "minecraft:player#1 gets minecraft:regeneration 1 for 160 ticks\nfood +4, saturation +4.8", "Inventory=[1 g3n:empty_mug]"}) {
            assertTrue(out.contains(s), s);
        }
    }

    @Test
    void pressMugAndCrateRules() throws Exception {
        String out = Game.play(dir, "/setblock 2 64 0 g3n:cider_press", "/setblock 3 64 0 g3n:cider_press",
                "/setblock 4 64 0 g3n:cider_mug", "/setblock 5 64 0 g3n:apple_crate", "/give @s minecraft:apple 6",
                "use 2 64 0", "use 2 64 0", "use 2 64 0", "use 2 64 0", "use 3 64 0", "use 3 64 0", "/data get entity @s",
                "/item replace entity @s weapon.mainhand with g3n:empty_mug", "use 3 64 0", "/gamemode creative",
                "/item replace entity @s weapon.mainhand with minecraft:apple", "use 3 64 0", "/data get entity @s",
                "use 4 64 0", "use 4 64 0", "/tick step 34", "use 4 64 0", "/give @s minecraft:apple 2304", "use 5 64 0");
        // a fourth apple stays out; a mug on a part-full press falls through
        for (String s : new String[]{"> use 2 64 0\nclient use on g3n:cider_press[apples=3]: PASS\nserver use on g3n:cider_press[apples=3]: PASS",
                "> use 3 64 0\nclient use on g3n:cider_press[apples=2]: PASS\nserver use on g3n:cider_press[apples=2]: PASS"}) {
            assertTrue(out.contains(s), s);
        }
        // a creative player keeps the apple
        assertTrue(out.contains("block 3 64 0 = g3n:cider_press[apples=3]"));
        assertEquals(2, out.split("Inventory=\\[1 minecraft:apple]").length - 1);
        // no second drink while the "ahh" is pending
        String mug = out.substring(out.indexOf("> use 4 64 0"), out.indexOf("> /give @s minecraft:apple 2304"));
        assertEquals(4, mug.split("sound g3n:cider").length, mug);
        assertTrue(mug.indexOf("cider.ahh") > mug.indexOf("> /tick") && mug.indexOf("cider.ahh") < mug.lastIndexOf("cider.slurp"));
        assertTrue(out.contains("drops 5 minecraft:apple at 0.50 64.00 0.50\nsound minecraft:entity.item.pickup at 5 64 0"));
    }
}
