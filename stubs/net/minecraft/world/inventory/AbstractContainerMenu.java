// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    /**
     * No syncing here, unlike the game.
     */
    protected void addDataSlots(ContainerData data) {}
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        for (int i = 0; i < end - start; i++) {
            Slot slot = slots.get(reverse ? end - 1 - i : start + i);
            // Only empty slots take the whole stack; the game also merges into matching stacks.
            if (!slot.hasItem() && slot.mayPlace(stack)) { slot.set(stack.split(stack.getCount())); return true; }
        }
        return false;
    }
}
