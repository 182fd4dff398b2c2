// Stand-in for Iris.
package net.irisshaders.iris.pbr.loader;

import net.minecraft.client.renderer.texture.*;

public interface PBRTextureLoader<T extends AbstractTexture> {
    void load(T texture, Object resourceManager, PBRTextureConsumer consumer);
    interface PBRTextureConsumer {
        void acceptNormalTexture(AbstractTexture texture);
        void acceptSpecularTexture(AbstractTexture texture);
    }
}
