// Stand-in for Minecraft: prints what is drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphicsExtractor {
    private final int width, height;
    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public void drawCenteredString(Component text, int y) { System.out.println("  text \"" + text.getString() + "\" at y " + y); }
    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int w, int h,
            int uWidth, int vHeight, int textureWidth, int textureHeight, int color) {
        System.out.printf("  blit %s %s at %d,%d size %dx%d from %.1f,%.1f size %dx%d of %dx%d colour %08X%n", pipeline,
                texture, x, y, w, h, u, v, uWidth, vHeight, textureWidth, textureHeight, color);
    }
}
