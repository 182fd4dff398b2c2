package com.g3n.cabinvalley.actor;

import com.g3n.cabinvalley.CabinValley;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a bundled actor from {@code /g3n-actors/<id>.zip} into the actor
 * root, unless its {@code model.json} is already there. Entries that would
 * land outside the root are skipped.
 */
public final class ActorAssets {

	private ActorAssets() {}

	public static void unpack(String id) {
		Path root = Actor.root();
		// An existing model.json counts as already unpacked, so files already on disk are never
		// overwritten by the bundled copy.
		if (Files.exists(root.resolve(id).resolve("model.json"))) return;
		try (InputStream in = ActorAssets.class.getResourceAsStream("/g3n-actors/" + id + ".zip")) {
			if (in == null) return;
			ZipInputStream z = new ZipInputStream(in);
			ZipEntry e;
			while ((e = z.getNextEntry()) != null) {
				// normalize() folds "../" segments so the startsWith check below catches entries
				// that would escape the root.
				Path out = root.resolve(e.getName()).normalize();
				if (e.isDirectory() || !out.startsWith(root)) continue;
				Files.createDirectories(out.getParent());
				// Files left by an unpack that stopped before model.json are written again.
				Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (Exception x) {
			CabinValley.LOGGER.warn("[G3N actor] {} unpack failed: {}", id, x.toString());
		}
	}
}
