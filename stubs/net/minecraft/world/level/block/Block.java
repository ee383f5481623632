// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_KNOWN_SHAPE = 16, UPDATE_SUPPRESS_DROPS = 32;
    public ResourceLocation id;
    private final BlockState defaultState = new BlockState(this);
    private Item item;
    public Block(Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return defaultState; }
    public Component getName() { return Component.translatable("block." + id.namespace() + "." + id.path()); }
    /**
     * asItem here builds and caches its own BlockItem on first call, while Minecraft returns the
     * item registered for the block.
     */
    public Item asItem() { return item == null ? item = new BlockItem(this) : item; }
}
