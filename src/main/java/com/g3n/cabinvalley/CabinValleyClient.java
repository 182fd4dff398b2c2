/*
 * Sets up client content only when the hub flag is false: the four mob renderers are registered,
 * then a HUD element appended after the existing layers draws the intro card each frame while the
 * HUD is shown and a player exists.
 */
package com.g3n.cabinvalley;

import com.g3n.cabinvalley.intro.IntroCard;
import com.g3n.cabinvalley.mob.DuckRenderer;
import com.g3n.cabinvalley.mob.RobinRenderer;
import com.g3n.cabinvalley.mob.SkippRenderer;
import com.g3n.cabinvalley.mob.SwanRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/** Client entry point: intro card HUD + the mob renderers. */
public class CabinValleyClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Mirrors the server entry point, so with the hub present neither renderers nor the intro
		// card are registered here.
		if (CabinValley.HUB) return; // the hub provides this content

		SkippRenderer.register();
		DuckRenderer.register();
		SwanRenderer.register();
		RobinRenderer.register();
		HudElementRegistry.addLast(
				Identifier.fromNamespaceAndPath("cabin_valley", "intro_card"),
				(c, tick) -> {
			Minecraft mc = Minecraft.getInstance();
			// The player check keeps the card from drawing while no world has been joined yet.
			if (!mc.gui.hud.isHidden() && mc.player != null) {
				IntroCard.render(c, mc);
			}
		});
	}
}
