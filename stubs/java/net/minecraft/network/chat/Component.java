// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.*;

public final class Component {
    private final Object contents;
    private Component(Object contents) { this.contents = contents; }
    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(new TranslatableContents(key)); }
    public Object getContents() { return contents; }
    /**
     * getString returns the translation key for translatable text in this stub, while Minecraft
     * resolves it through the language.
     */
    public String getString() { return contents instanceof TranslatableContents t ? t.getKey() : contents.toString(); }
}
