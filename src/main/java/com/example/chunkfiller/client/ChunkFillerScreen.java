/*
 * Draws the chunk filler container screen and turns its two buttons into menu button clicks, which
 * the game sends along with the container id. On each tick it reads the clear-above flag and the
 * progress and total counters from the menu, so the labels follow whatever state the menu holds.
 * The buttons are created in init, and containerTick dereferences them, so init has to run first.
 */
package com.example.chunkfiller.client;

import com.example.chunkfiller.menu.ChunkFillerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Simple GUI for the chunk filler. The clear-above toggle refreshes its label from the menu
 * state every tick; the start button becomes an inert progress indicator while the build runs.
 */
public class ChunkFillerScreen extends AbstractContainerScreen<ChunkFillerMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("chunkfiller", "textures/gui/chunk_filler.png");

    private Button clearAboveButton;
    private Button startButton;

    public ChunkFillerScreen(ChunkFillerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
        // Puts the player inventory title at y 72 (166 - 94).
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        // Button id 0 asks the menu to toggle clear-above, and the label shown at first comes from
        // the current menu state.
        clearAboveButton = addRenderableWidget(Button.builder(clearAboveLabel(), b ->
                        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0))
                .bounds(leftPos + 8, topPos + 58, 76, 14).build());
        // Button id 1 asks the menu to start the build.
        startButton = addRenderableWidget(Button.builder(
                        Component.translatable("gui.chunkfiller.start"), b ->
                                minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 1))
                .bounds(leftPos + 92, topPos + 58, 76, 14).build());
    }

    private Component clearAboveLabel() {
        return Component.translatable(menu.isClearAbove()
                ? "gui.chunkfiller.clear_above.on"
                : "gui.chunkfiller.clear_above.off");
    }

    @Override
    public void containerTick() {
        super.containerTick();
        clearAboveButton.setMessage(clearAboveLabel());
        int total = menu.getTotal();
        // A total of 0 means idle, and progress equal to total means finished, so either case
        // restores the normal start button.
        boolean building = total > 0 && menu.getProgress() < total;
        startButton.active = !building;
        if (building) {
            // The long multiplication keeps progress * 100 from overflowing int; for example,
            // progress 37 of total 256 gives 3700 / 256 = 14, shown as "14%".
            int pct = (int) (menu.getProgress() * 100L / total);
            startButton.setMessage(Component.literal(pct + "%"));
        } else {
            startButton.setMessage(Component.translatable("gui.chunkfiller.start"));
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
        // The coordinates are relative to the GUI origin, because renderLabels draws with the pose
        // already shifted by leftPos and topPos.
        drawCenteredLabel(guiGraphics, Component.translatable("gui.chunkfiller.edge"), 62, 25);
        drawCenteredLabel(guiGraphics, Component.translatable("gui.chunkfiller.light"), 89, 25);
        drawCenteredLabel(guiGraphics, Component.translatable("gui.chunkfiller.core"), 116, 25);
    }

    private void drawCenteredLabel(GuiGraphics guiGraphics, Component text, int centerX, int y) {
        // Subtracts half the text width (integer division) so the text sits centred on centerX,
        // drawn in dark grey without a shadow.
        guiGraphics.drawString(font, text, centerX - font.width(text) / 2, y, 0x404040, false);
    }
}
