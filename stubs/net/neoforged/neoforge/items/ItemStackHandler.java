// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;
import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
public class ItemStackHandler {
    private ItemStack[] stacks;
    public ItemStackHandler(int size) { setSize(size); }
    public void setSize(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.EMPTY); }
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}
    /**
     * Keeps copied stacks as one array entry, whereas NeoForge writes an Items list of slot-tagged
     * stacks plus a Size.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); tag.put("Stacks", copy(stacks)); return tag; }
    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) { stacks = copy((ItemStack[]) tag.get("Stacks")); }
    private static ItemStack[] copy(ItemStack[] stacks) { return Arrays.stream(stacks).map(ItemStack::copy).toArray(ItemStack[]::new); }
}
