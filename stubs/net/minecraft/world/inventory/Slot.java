// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
public class Slot {
    private final Inventory inventory;
    protected final int slot;
    /**
     * Drops x and y, which the game keeps for drawing.
     */
    public Slot(Inventory inventory, int slot, int x, int y) { this.inventory = inventory; this.slot = slot; }
    public ItemStack getItem() { return inventory.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { inventory.setItem(slot, stack); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public void setChanged() {}
}
