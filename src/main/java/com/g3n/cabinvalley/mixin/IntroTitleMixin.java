package com.g3n.cabinvalley.mixin;

import com.g3n.cabinvalley.intro.IntroCard;

import net.minecraft.client.gui.Hud;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** When a title is the translatable key "g3n.intro.<scene>", the art card for that
 *  scene is shown instead of the text. Subtitles with such a key are swallowed; every
 *  other title/subtitle passes through untouched. Only the key is matched, so cards
 *  show in any language. */
@Mixin(Hud.class)
public class IntroTitleMixin {

    /**
     * Returns the text after the prefix, so "g3n.intro.x" gives "x". Returns null for a null
     * title, non-translatable contents or any other key.
     */
    private static String g3n$intro(Component c) {
        return c != null && c.getContents() instanceof TranslatableContents t
                && t.getKey().startsWith("g3n.intro.") ? t.getKey().substring("g3n.intro.".length()) : null;
    }

    @Inject(method = "setTitle", at = @At("HEAD"), cancellable = true)
    private void g3n$title(Component title, CallbackInfo ci) {
        String id = g3n$intro(title);
        if (id != null) {
            IntroCard.show(id);
            // Cancelling at HEAD keeps the vanilla title from storing or showing the key as text.
            ci.cancel();
        }
    }

    @Inject(method = "setSubtitle", at = @At("HEAD"), cancellable = true)
    private void g3n$subtitle(Component subtitle, CallbackInfo ci) {
        // A matching subtitle is dropped without showing a card.
        if (g3n$intro(subtitle) != null) {
            ci.cancel();
        }
    }
}
