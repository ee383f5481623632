// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // Throws on a missing texture; the game draws a placeholder instead.
        if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("missing " + texture);
    }
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { drawn.add(text.getString()); }
}
