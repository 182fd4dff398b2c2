// Stand-in for the Fabric launcher, applying mixins with the real Mixin.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import net.fabricmc.loader.api.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    // left to the launcher's loader; game, Fabric API and mod classes load child-first through the mixins
    private static final List<String> PARENT = List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.",
            "org.objectweb.", "org.slf4j.", "com.google.", "org.joml.", "net.fabricmc.loader.", "net.fabricmc.api.");
    private final List<JsonObject> mods = new ArrayList<>();
    ClassLoader loader = FabricLoaderImpl.class.getClassLoader();
    private FabricLoaderImpl() {
        try {
            for (URL u : Collections.list(loader.getResources("fabric.mod.json"))) add(u.openStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    private void add(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in)) { mods.add(JsonParser.parseReader(r).getAsJsonObject()); }
    }
    // arguments: extra mod folders, each holding a fabric.mod.json
    public static void main(String[] args) throws Exception {
        for (String dir : args) INSTANCE.add(Files.newInputStream(Path.of(dir, "fabric.mod.json")));
        MixinBootstrap.init();
        for (JsonObject m : INSTANCE.mods) {
            if (m.has("mixins")) m.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) MixinService.factory.createTransformer();
        INSTANCE.loader = new ClassLoader(INSTANCE.loader) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    InputStream in = c != null || PARENT.stream().anyMatch(name::startsWith) ? null
                            : getParent().getResourceAsStream(name.replace('.', '/') + ".class");
                    if (in == null) return c != null ? c : super.loadClass(name, resolve);
                    try (in) {
                        byte[] b = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, b, 0, b.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        Thread.currentThread().setContextClassLoader(INSTANCE.loader);
        INSTANCE.loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
    /**
     * Only mods with a fabric.mod.json count here; Fabric Loader also reports built-in mods such
     * as minecraft, java and fabricloader as loaded.
     */
    public boolean isModLoaded(String id) { return mods.stream().anyMatch(m -> m.get("id").getAsString().equals(id)); }
    public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath(); }
    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
        for (JsonObject m : mods) {
            JsonObject e = m.getAsJsonObject("entrypoints");
            if (e != null && e.has(key)) for (JsonElement c : e.getAsJsonArray(key)) {
                try {
                    // Each entry must be a plain class-name string with a public no-argument
                    // constructor; Fabric also accepts object entries with an adapter and field or
                    // method references, which would fail at getAsString here.
                    invoker.accept(type.cast(Class.forName(c.getAsString(), true, loader).getConstructor().newInstance()));
                } catch (ReflectiveOperationException x) {
                    throw new IllegalStateException(x);
                }
            }
        }
    }
}
