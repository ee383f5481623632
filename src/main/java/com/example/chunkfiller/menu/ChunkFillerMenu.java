/*
 * Server and client both build this menu over the filler's item handler. Three filler slots come
 * first, then the 27 main inventory slots and the 9 hotbar slots, and three synced integers carry
 * progress, total and the clear-above flag. The client finds the block entity from the position
 * read off the buffer and starts with blank data. Button clicks change the block entity directly.
 */
package com.example.chunkfiller.menu;

import com.example.chunkfiller.ModRegistry;
import com.example.chunkfiller.block.ChunkFillerBlockEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Edge, light and core slots above the player's inventory, and the fill state as data slots.
 */
public class ChunkFillerMenu extends AbstractContainerMenu {
    /** menu index of the player's first slot */
    private static final int FILLER_SLOTS = 3;

    private final ChunkFillerBlockEntity blockEntity;
    /**
     * Index 0 holds progress, 1 the total, and 2 the clear flag, where nonzero means on.
     */
    private final ContainerData data;

    public ChunkFillerMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        // The server wrote the filler's pos when it opened the menu.
        this(containerId, playerInventory,
                (ChunkFillerBlockEntity) playerInventory.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(3));
    }

    public ChunkFillerMenu(int containerId, Inventory playerInventory, ChunkFillerBlockEntity blockEntity,
            ContainerData data) {
        super(ModRegistry.CHUNK_FILLER_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        // Each slot sits under its label in the screen.
        addSlot(new SlotItemHandler(blockEntity.getItems(), ChunkFillerBlockEntity.SLOT_EDGE, 54, 35));
        addSlot(new SlotItemHandler(blockEntity.getItems(), ChunkFillerBlockEntity.SLOT_LIGHT, 81, 35));
        addSlot(new SlotItemHandler(blockEntity.getItems(), ChunkFillerBlockEntity.SLOT_CORE, 108, 35));
        // Main inventory rows use player slots 9 to 35; for example row 1, column 2 is player slot
        // 20 at menu index 14, drawn at x 44, y 102.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar slots 0 to 8 follow at menu indices 30 to 38.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        addDataSlots(data);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // The screen sends 0 for the clear-above toggle and 1 for start.
        if (id == 0) {
            blockEntity.setClearAbove(!blockEntity.isClearAbove());
            return true;
        }
        if (id == 1) {
            blockEntity.startFill();
            return true;
        }
        // Any other id, such as 2, is refused.
        return false;
    }

    public boolean isClearAbove() {
        return data.get(2) != 0;
    }

    public int getProgress() {
        return data.get(0);
    }

    public int getTotal() {
        return data.get(1);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        // The copy keeps the stack as it was before the move and is what a successful move
        // returns. Filler stacks go to the player slots searched from the end, so the hotbar comes
        // first, and player stacks go to the first filler slot that takes them.
        ItemStack original = stack.copy();
        // Each filler slot checks the stack, so the light slot refuses blocks that give no light.
        boolean moved = index < FILLER_SLOTS
                ? moveItemStackTo(stack, FILLER_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, FILLER_SLOTS, false);
        // An empty result tells the caller that nothing moved.
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity.stillValid(player);
    }
}
