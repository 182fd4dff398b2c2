package com.g3n.cabinvalley;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path dir;

    @Test
    void bothEntryPointsRegisterTheContent() throws Exception {
        String out = Game.play(dir, "tab natural_blocks", "tab food_and_drinks");
        assertTrue(out.contains("registered 17 block: g3n:maple_leaves_red"), out);
        for (String s : new String[]{"registered 21 item: ",
                "registered 4 entity_type: g3n:skipp g3n:duck g3n:swan g3n:robin\n" + "registered 2 sound_event: g3n:cider.slurp g3n:cider.ahh",
                "  g3n:apple_crate\n> tab food_and_drinks\n  g3n:empty_mug\n  g3n:apple_cider\n  g3n:acorn\n  g3n:pinecone"}) {
            assertTrue(out.contains(s), s);
        }
        assertTrue(Files.exists(dir.resolve("g3n-actors/skipp/model.json")));
    }

    @Test
    void withTheHubNothingIsRegistered() throws Exception {
        Files.writeString(dir.resolve("fabric.mod.json"), "{\"id\": \"mcs-overlay\"}");
        String out = Game.play(dir, List.of(dir.toString()));
        for (String s : new String[]{"G3N3XUS Hub found",
                "registered 0 block: \nregistered 0 item: \nregistered 0 entity_type: \nregistered 0 sound_event: "}) {
            assertTrue(out.contains(s), s);
        }
        assertFalse(Files.exists(dir.resolve("g3n-actors")));
    }
}
