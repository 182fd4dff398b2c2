package com.g3n.cabinvalley;

import com.g3n.cabinvalley.autumn.G3AutumnBlocks;
import com.g3n.cabinvalley.mob.Duck;
import com.g3n.cabinvalley.mob.Robin;
import com.g3n.cabinvalley.mob.Skipp;
import com.g3n.cabinvalley.mob.Swan;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Entry point with faithful degradation: when the G3N3XUS Hub is present it
 * owns all Cabin Valley content and this loader registers nothing. */
public class CabinValley implements ModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("cabin-valley");
	/** true = running inside the merged hub, which already registers everything */
	public static final boolean HUB = FabricLoader.getInstance().isModLoaded("mcs-overlay");

	@Override
	public void onInitialize() {
		// Checked the same way by the client entry point, so the blocks, mobs and their renderers
		// are all skipped together and nothing is registered twice.
		if (HUB) {
			LOGGER.info("[Cabin Valley] G3N3XUS Hub found - it provides the Cabin Valley content");
			return;
		}
		G3AutumnBlocks.register();
		Skipp.register();
		Duck.register();
		Swan.register();
		Robin.register();
	}
}
