// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

import java.awt.image.*;
import java.io.*;
import javax.imageio.*;

public class NativeImage {
    private final BufferedImage image;
    private NativeImage(BufferedImage image) { this.image = image; }
    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage b = ImageIO.read(in);
        if (b == null) throw new IOException("not an image");
        return new NativeImage(b);
    }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }
}
