// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * An empty stack gives null here, where the game gives air.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return count; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public ItemStack split(int n) { int taken = Math.min(n, count); count -= taken; return new ItemStack(item, taken); }
}
