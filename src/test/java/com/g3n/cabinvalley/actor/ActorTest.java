package com.g3n.cabinvalley.actor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.SubmitNodeCollector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ActorTest {

    static Path root;

    @BeforeAll
    static void gameDir() throws Exception {
        System.setProperty("fabric.gameDir", Files.createTempDirectory("game").toString());
        root = Actor.root();
    }

    static void actor(String id, String model, String... skins) throws Exception {
        Files.createDirectories(root.resolve(id));
        Files.writeString(root.resolve(id + "/model.json"), model);
        for (String s : skins) ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", root.resolve(id + "/" + s).toFile());
    }

    static String printed(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { r.run(); } finally { System.setOut(out); }
        return b.toString();
    }

    String draw(Actor a, String tag, double time, float speed) {
        return printed(() -> a.submit(1, 1f, tag, time, speed, 0, 0, null, false, null, new PoseStack(), new SubmitNodeCollector()));
    }

    @Test
    void clipAndTimeComeFromTheTag() throws Exception {
        actor("nod", "{\"skin\": \"skin.png\", \"size\": [8, 8], \"bones\": [{\"name\": \"b\", \"boxes\": [{\"from\": [0, 0, 0], \"size\": [2, 2, 2]}]}],"
                + " \"clips\": {\"Nod\": {\"length\": 10, \"bones\": {\"b\": [[0, 0, 0, 0], [10, 90, 0, 0]]}},"
                + " \"Walk\": {\"length\": 4}, \"Idle\": {\"length\": 8}}}", "skin.png");
        Actor a = Actor.get("nod");
        assertTrue(draw(a, "g3n:nod|Nod|100", 115, 0).contains("g3n:nod|Nod|100 clip Nod at 5.0"));
        assertTrue(draw(a, "g3n:nod|Nod|100|once", 115, 0).contains("clip Nod at 10.0"));
        assertTrue(draw(a, "g3n:nod", 13, 0.05f).contains("clip Walk at 1.0"));
        assertTrue(draw(a, "g3n:nod", 13, 0).contains("clip Idle at 5.0"));
        // the box turns with the clip: 90 degrees about x lays the 2 pixel cube down behind its pivot
        assertTrue(draw(a, "g3n:nod|Nod|0|once", 10, 0).contains("6 quads, y -0.13 to 0.00"));
        assertTrue(draw(a, "g3n:nod|Nod|0|once", 0, 0).contains("6 quads, y 0.00 to 0.13"));
    }

    @Test
    void aMissingOrBrokenActorIsNull() throws Exception {
        actor("broken", "{\"bones\": [", "skin.png");
        assertNull(Actor.get("absent"));
        assertNull(Actor.get("broken"));
    }

    @Test
    void aSkinHandsItsMapsToIris() throws Exception {
        actor("pbr", "{\"skin\": \"skin.png\"}", "skin.png", "skin_n.png");
        String out = printed(() -> Actor.get("pbr"));
        assertTrue(out.contains("iris normal map: g3n actor pbr skin_n.png 2x2"), out);
        assertFalse(out.contains("specular"));
    }

    /** escape.zip holds ../outside.txt and escape/model.json */
    @Test
    void unpackingStaysInTheRootAndKeepsAnExistingModel() throws Exception {
        ActorAssets.unpack("escape");
        assertTrue(Files.exists(root.resolve("escape/model.json")));
        assertFalse(Files.exists(root.resolveSibling("outside.txt")));
        actor("duck_drake", "{\"mine\": 1}");
        ActorAssets.unpack("duck_drake");
        assertEquals("{\"mine\": 1}", Files.readString(root.resolve("duck_drake/model.json")));
        // a half-written skin with no model.json beside it is unpacked again
        Files.createDirectories(root.resolve("swan"));
        Files.writeString(root.resolve("swan/skin.png"), "x");
        ActorAssets.unpack("swan");
        assertTrue(ImageIO.read(root.resolve("swan/skin.png").toFile()) != null);
    }
}
