// Stand-in for Iris: runs a texture class's loader when such a texture is registered.
package net.irisshaders.iris.pbr.loader;

import java.util.*;
import net.minecraft.client.renderer.texture.*;

public class PBRTextureLoaderRegistry {
    public static final PBRTextureLoaderRegistry INSTANCE = new PBRTextureLoaderRegistry();
    private final Map<Class<?>, PBRTextureLoader<?>> loaders = new HashMap<>();
    public <T extends AbstractTexture> void register(Class<? extends T> type, PBRTextureLoader<T> loader) {
        loaders.put(type, loader);
    }
    @SuppressWarnings("unchecked")
    public void loadFor(AbstractTexture t) {
        // The loader is found by the texture's exact class, and it gets null as the resource
        // manager; Iris passes a real one, and here the consumer only prints the maps it receives.
        PBRTextureLoader<AbstractTexture> loader = (PBRTextureLoader<AbstractTexture>) loaders.get(t.getClass());
        if (loader == null) return;
        loader.load(t, null, new PBRTextureLoader.PBRTextureConsumer() {
            public void acceptNormalTexture(AbstractTexture n) { System.out.println("iris normal map: " + n); }
            public void acceptSpecularTexture(AbstractTexture s) { System.out.println("iris specular map: " + s); }
        });
    }
}
