// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class DeferredHolder<R, T extends R> {
    private final ResourceLocation id;
    private T value;
    public DeferredHolder(ResourceLocation id) { this.id = id; }
    void bind(Object value) {
        this.value = (T) value;
        if (value instanceof Block block) block.id = id;
    }
    public ResourceLocation getId() { return id; }
    /**
     * This stub throws IllegalStateException, where NeoForge throws NullPointerException when
     * unbound.
     */
    public T get() { if (value == null) throw new IllegalStateException("not registered yet: " + id); return value; }
}
