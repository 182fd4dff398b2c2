package com.g3n.cabinvalley.actor;

import com.g3n.cabinvalley.CabinValley;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;

/**
 * An actor skin texture plus its PBR maps: a <skin>_n.png / <skin>_s.png pair
 * alongside the main file is handed to Iris as normal/specular maps. The
 * maps are registered through Iris' PBRTextureLoader API when Iris is
 * present, always via reflection so there is no hard dependency on it.
 */
public class ActorTexture extends DynamicTexture {

	final Path normal;
	final Path specular;

	public ActorTexture(String label, NativeImage img, Path file) {
		super(() -> label, img);
		// Only a trailing ".png" is stripped, so "oak.png" looks for oak_n.png and oak_s.png
		// beside it.
		String stem = file.getFileName().toString().replaceFirst("\\.png$", "");
		this.normal = file.resolveSibling(stem + "_n.png");
		this.specular = file.resolveSibling(stem + "_s.png");
		// Every texture calls install(), but the tried flag limits the Iris lookup to one attempt
		// per run.
		IrisHook.install();
	}

	/**
	 * Returns null when the map is missing or cannot be decoded, so a skin may have either map,
	 * both, or neither.
	 */
	static DynamicTexture load(Path p) {
		if (!Files.isRegularFile(p)) return null;
		try (InputStream in = Files.newInputStream(p)) {
			return new DynamicTexture(() -> "g3n actor pbr " + p.getFileName(), NativeImage.read(in));
		} catch (Exception e) {
			CabinValley.LOGGER.warn("[G3N actor] PBR map {} unreadable: {}", p, e.toString());
			return null;
		}
	}

	/** the Iris registration, held entirely inside reflection so CV's own
	 * jar never links Iris classes */
	static final class IrisHook {
		private static boolean tried;

		static synchronized void install() {
			// tried is set before the lookup, so a failure such as no Iris or a changed API is
			// never retried.
			if (tried) return;
			tried = true;
			try {
				Class<?> registry = Class.forName("net.irisshaders.iris.pbr.loader.PBRTextureLoaderRegistry");
				Class<?> loaderType = Class.forName("net.irisshaders.iris.pbr.loader.PBRTextureLoader");
				Class<?> consumerType = Class.forName("net.irisshaders.iris.pbr.loader.PBRTextureLoader$PBRTextureConsumer");
				Method acceptNormal = consumerType.getMethod("acceptNormalTexture", AbstractTexture.class);
				Method acceptSpecular = consumerType.getMethod("acceptSpecularTexture", AbstractTexture.class);
				Object loader = Proxy.newProxyInstance(ActorTexture.class.getClassLoader(),
						new Class<?>[]{loaderType}, (p, m, a) -> {
					// Only a three-argument load is handled: argument 0 is the texture and
					// argument 2 is the consumer that receives the maps. Other textures get
					// nothing.
					if (m.getName().equals("load") && a != null && a.length == 3) {
						if (a[0] instanceof ActorTexture t) {
							Object consumer = a[2];
							// Both maps are read from disk again on every load call; nothing is
							// cached here.
							DynamicTexture n = ActorTexture.load(t.normal);
							DynamicTexture s = ActorTexture.load(t.specular);
							if (n != null) acceptNormal.invoke(consumer, n);
							if (s != null) acceptSpecular.invoke(consumer, s);
						}
						return null;
					}
					// The proxy also receives Object methods. hashCode and equals use proxy
					// identity so the registry can store and compare it.
					return switch (m.getName()) {
						case "toString" -> "G3N actor PBR loader";
						case "hashCode" -> System.identityHashCode(p);
						case "equals" -> p == a[0];
						default -> null;
					};
				});
				Object instance = registry.getField("INSTANCE").get(null);
				registry.getMethod("register", Class.class, loaderType)
						.invoke(instance, ActorTexture.class, loader);
				CabinValley.LOGGER.info("[G3N actor] Iris PBR loader registered (actor skins read <skin>_n/_s.png)");
			} catch (ClassNotFoundException ignored) {
				// no Iris - maps are simply skipped
			} catch (Exception e) {
				CabinValley.LOGGER.warn("[G3N actor] Iris PBR hook failed: {}", e.toString());
			}
		}
	}
}
