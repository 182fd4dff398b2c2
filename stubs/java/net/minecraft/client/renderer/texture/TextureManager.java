// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import net.irisshaders.iris.pbr.loader.*;
import net.minecraft.resources.*;

public class TextureManager {
    public void register(Identifier id, AbstractTexture t) {
        // Keeps nothing, whereas the game's TextureManager stores the texture under its id.
        System.out.println("texture " + id + ": " + t);
        PBRTextureLoaderRegistry.INSTANCE.loadFor(t);
    }
}
