// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
public class MenuType<T extends AbstractContainerMenu> {
    public interface Factory<T> { T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf); }
    private final Factory<T> factory;
    public MenuType(Factory<T> factory) { this.factory = factory; }
    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) { return factory.create(containerId, inventory, buf); }
}
