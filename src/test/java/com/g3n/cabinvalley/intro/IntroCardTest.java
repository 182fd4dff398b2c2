package com.g3n.cabinvalley.intro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.g3n.cabinvalley.Game;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IntroCardTest {

    @Test
    void aCardTitleShowsTheCardAndOtherTitlesPass(@TempDir Path dir) throws Exception {
        String out = Game.play(dir, "/title @s title {\"translate\":\"g3n.intro.harvest\"}",
                "/title @s subtitle {\"translate\":\"g3n.intro.harvest\"}", "/title @s subtitle {\"text\":\"Day one\"}",
                "frame", "/title @s title \"Welcome\"", "frame", "hud", "frame");
        assertTrue(out.contains("> frame\n  text \"Day one\" at y 135\n  blit gui_textured g3n:textures/gui/intro/harvest.png"
                + " at 0,0 size 480x270 from 3.5,0.0 size 1337x752 of 1344x752 colour "), out);
        assertTrue(out.contains("> frame\n  text \"Welcome\" at y 115\n"));
        assertFalse(out.contains("text \"g3n.intro"));
        assertTrue(out.endsWith("> hud\n> frame\n"));
    }

    /** the card's blit: u, v, region width and height, alpha */
    static float[] blit(int w, int h) {
        float[] got = new float[5];
        IntroCard.render(new GuiGraphicsExtractor(w, h) {
            @Override
            public void blit(String p, Identifier t, int x, int y, float u, float v, int sw, int sh, int uw, int vh, int tw, int th, int c) {
                got[0] = u; got[1] = v; got[2] = uw; got[3] = vh; got[4] = c >>> 24;
            }
        }, null);
        return got;
    }

    @Test
    void theCardIsCroppedToTheWindowAndFadesIn() throws Exception {
        IntroCard.show("x");
        float[] wide = blit(1000, 250);
        assertArrayEquals(new float[]{0, 208, 1344, 336}, new float[]{wide[0], wide[1], wide[2], wide[3]});
        assertTrue(wide[4] < 20);
        Thread.sleep(1300);
        assertArrayEquals(new float[]{421.5f, 0, 501, 752, 255}, blit(300, 450));
    }
}
