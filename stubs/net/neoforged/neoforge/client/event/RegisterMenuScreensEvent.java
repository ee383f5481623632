// Stand-in for NeoForge's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
public class RegisterMenuScreensEvent extends net.neoforged.bus.api.Event {
    public interface ScreenConstructor<M extends AbstractContainerMenu> { AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title); }
    private static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();
    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> menuType, ScreenConstructor<M> constructor) { SCREENS.put(menuType, constructor); }
    /**
     * This lookup has no counterpart on NeoForge's event, and a menu type that was never
     * registered throws NullPointerException here.
     */
    public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title) {
        return ((ScreenConstructor<M>) SCREENS.get(menu.getType())).create(menu, inventory, title);
    }
}
