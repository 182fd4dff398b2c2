package com.g3n.cabinvalley.intro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/** On-screen scene-intro card: a full-screen art card for one intro/<scene> texture,
 *  triggered through the vanilla title system by the translation key g3n.intro.<scene>.
 *  Drawn in GUI units via guiWidth/guiHeight. Cards are 1344x752 and cover-fit,
 *  center-cropped to the window's aspect ratio without distortion. Fades in, holds,
 *  then fades out. */
public final class IntroCard {

    /**
     * Phase lengths in milliseconds: fade in, hold, fade out. A card lasts 7800 ms in all.
     */
    private static final int IN = 1200, HOLD = 5000, OUT = 1600;
    private static Identifier tex;
    private static long start;

    private IntroCard() {
    }

    /** Show the card for scene {@code id}; replaces any card in progress. */
    public static void show(String id) {
        tex = Identifier.fromNamespaceAndPath("g3n", "textures/gui/intro/" + id + ".png");
        start = System.currentTimeMillis();
    }

    public static void render(GuiGraphicsExtractor c, Minecraft mc) {
        if (tex == null) {
            return;
        }
        long t = System.currentTimeMillis() - start;
        // The check is strictly greater, so a frame at exactly 7800 ms still draws, at alpha 0,
        // before the card clears.
        if (t > IN + HOLD + OUT) {
            tex = null;
            return;
        }
        // Linear opacity, from 0 to 1 over IN, 1 through HOLD, then 1 to 0 over OUT. For example,
        // t = 600 gives 0.5.
        float a = t < IN ? t / (float) IN : t < IN + HOLD ? 1f : 1f - (t - IN - HOLD) / (float) OUT;
        a = a * a * (3f - 2f * a); // eased in and out

        // Center-crop the 1344x752 card to the window's aspect and map the kept region
        // onto the whole screen: no pillarbox, no distortion.
        int sw = c.guiWidth(), sh = c.guiHeight();
        final int tw = 1344, th = 752; // card dimensions
        int uw = tw, vh = th;
        // Compares aspect ratios by cross-multiplying. For a 480x270 window, 480*752 = 360960 is
        // less than 270*1344 = 362880, so uw = round(752*480/270) = 1337 and 3.5 texels are
        // cropped from each side.
        if (sw * th > sh * tw) {
            vh = Math.round((float) (tw * sh) / sw); // window wider than card: crop top/bottom
        } else {
            uw = Math.round((float) (th * sw) / sh); // window taller than card: crop left/right
        }
        // Opacity goes in the top byte. The white tint leaves texture colors unchanged.
        int alpha = Mth.clamp(Math.round(a * 255), 0, 255);
        c.blit(RenderPipelines.GUI_TEXTURED, tex, 0, 0,
                (tw - uw) / 2f, (th - vh) / 2f, sw, sh, uw, vh, tw, th, (alpha << 24) | 0xFFFFFF);
    }
}
