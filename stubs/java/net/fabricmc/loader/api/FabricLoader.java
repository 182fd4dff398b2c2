// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.*;
import java.util.function.*;
import net.fabricmc.loader.impl.*;

public interface FabricLoader {
    static FabricLoader getInstance() { return FabricLoaderImpl.INSTANCE; }
    boolean isModLoaded(String id);
    Path getGameDir();
    <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker);
}
