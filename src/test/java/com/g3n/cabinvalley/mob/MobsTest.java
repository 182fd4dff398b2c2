package com.g3n.cabinvalley.mob;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Pattern;

import com.g3n.cabinvalley.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobsTest {

    static final String POND = "/fill -9 63 -9 9 63 9 minecraft:water";

    @TempDir
    Path dir;

    @Test
    void mobsLiveAndAreDrawn() throws Exception {
        String out = Game.play(dir, POND, "/tp 0.5 64 40.5", "/summon g3n:duck 0.5 63.5 0.5",
                "/summon g3n:duck 6.5 63.5 6.5 {Variant:1,HomeX:5,HomeY:63,HomeZ:7}", "/summon g3n:swan -5.5 63.5 -5.5",
                "/summon g3n:swan 5.5 63.5 -5.5", "/summon g3n:robin 0.5 64 20.5", "/summon g3n:skipp 3.5 80 20.5",
                "/summon g3n:robin 6.5 80 20.5", "/summon g3n:duck 40.5 64 40.5 {Variant:1}", "/summon g3n:duck 48.5 64 40.5 {Variant:1}",
                "/tick step 600", "/data get entity @e", "frame");
        assertTrue(Pattern.compile("g3n:duck#2 \\{Pos=\\[[-.0-9]+, 63\\.[89]\\d, ").matcher(out).find(), out);
        for (String s : new String[]{"g3n:duck#3 starts PairGoal", "g3n:swan#4 starts PairGoal",
                "g3n:robin#6 starts HopGoal", "Variant=1, HomeX=5, HomeY=63, HomeZ=7}", "g3n:skipp#7 hurt by fall"}) {
            assertTrue(out.contains(s), s);
        }
        // no fall damage for the robin; the two hens far from any drake do not pair
        for (String s : new String[]{"g3n:robin#8 hurt", "g3n:duck#9 starts PairGoal", "g3n:duck#10 starts PairGoal"}) {
            assertFalse(out.contains(s), s);
        }
        for (String actor : new String[]{"duck_drake", "duck_hen", "swan", "robin", "skipp"}) {
            assertTrue(out.contains("geometry entity_cutout_no_cull g3n:actor/" + actor + ": 12 quads"));
        }
        // on the water a duck with no clip swims or floats
        assertTrue(Pattern.compile("\\[G3N actor] g3n:duck_drake\\|\\w+\\|\\d+(\\|once)? clip").matcher(out).find());
        assertFalse(out.contains("shadow"));
    }

    @Test
    void idleClipsSleepAndWaking() throws Exception {
        String out = Game.play(dir, POND, "/tp 0.5 64 60.5", "/summon g3n:duck 0.5 63.5 0.5", "/tick step 3000", "/time set night",
                "/tick step 4000", "/damage @e[type=g3n:duck] 1", "/tick step 4000", "/time set day", "/tick step 1",
                "/summon g3n:robin 0.5 64 30.5", "/time set night", "/tick step 4000", "/tp @s @e[type=g3n:robin]", "/tick step 1");
        // by day an idle clip is held, then cleared
        assertTrue(Pattern.compile("g3n:duck#2 data \\|(Dabble|Preen)\\|\\d+\\|once\ng3n:duck#2 starts HoldGoal\n"
                + "(particle.*\n)*g3n:duck#2 data \"\"").matcher(out).find(), out);
        // asleep at night, woken by a hit, asleep again, woken by daylight
        assertTrue(Pattern.compile("g3n:duck#2 data \\|Sleep\\|\\d+\n(.*\n)*> /damage.*\ng3n:duck#2 data \"\"\n").matcher(out).find(), out);
        assertTrue(Pattern.compile("g3n:duck#2 data \\|Sleep\\|\\d+\n(.*\n)*> /tick step 1\ng3n:duck#2 data \"\"").matcher(out).find());
        assertTrue(Pattern.compile("> /tp @s @e\\[type=g3n:robin]\n> /tick step 1\n(.*\n)?g3n:robin#3 data \"\"").matcher(out).find());
    }
}
