// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.irisshaders.iris.pbr.loader.*;
import net.minecraft.resources.*;

public class TextureManager {
    public final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public void register(Identifier id, AbstractTexture t) {
        textures.put(id, t);
        System.out.println("texture " + id + ": " + t);
        PBRTextureLoaderRegistry.INSTANCE.loadFor(t);
    }
}
