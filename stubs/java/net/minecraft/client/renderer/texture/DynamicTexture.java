// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import java.util.function.*;
import com.mojang.blaze3d.platform.*;

public class DynamicTexture extends AbstractTexture {
    private final Supplier<String> label;
    private final NativeImage image;
    /**
     * Nothing is uploaded; the image is used only by toString.
     */
    public DynamicTexture(Supplier<String> label, NativeImage image) { this.label = label; this.image = image; }
    public String toString() { return label.get() + " " + image.getWidth() + "x" + image.getHeight(); }
}
