// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.network.chat.*;

public class Hud {
    private Component title, subtitle;
    private boolean hidden;
    /**
     * The title and subtitle stay until they are replaced, while Minecraft fades them out after
     * their set times.
     */
    public void setTitle(Component c) { title = c; }
    public void setSubtitle(Component c) { subtitle = c; }
    public boolean isHidden() { return hidden; }
    public void toggleHidden() { hidden = !hidden; }
    public void render(GuiGraphicsExtractor g) {
        if (!hidden && title != null) g.drawCenteredString(title, g.guiHeight() / 2 - 20);
        if (!hidden && subtitle != null) g.drawCenteredString(subtitle, g.guiHeight() / 2);
        HudElementRegistry.ELEMENTS.values().forEach(e -> e.render(g, 0));
    }
}
