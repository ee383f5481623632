// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int imageWidth, imageHeight, leftPos, topPos, inventoryLabelY;
    public final List<Button> renderables = new ArrayList<>();
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
        init();
    }
    protected void init() {}
    protected <W extends Button> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    public void containerTick() {}
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        // Draws each button's message as text only, where the game renders the widgets.
        for (Button button : renderables) graphics.drawString(font, button.getMessage(), 0, 0, 0xFFFFFF, true);
        renderLabels(graphics, mouseX, mouseY);
    }
    /**
     * Draws nothing here; the game shows the hovered slot's tooltip.
     */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        graphics.drawString(font, Component.translatable("container.inventory"), 8, inventoryLabelY, 0x404040, false);
    }
}
