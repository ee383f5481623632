// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.player.Player;
public class MultiPlayerGameMode {
    private final Player player;
    public MultiPlayerGameMode(Player player) { this.player = player; }
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        // Calls the menu directly; the game sends a packet.
        if (player.containerMenu.containerId == containerId && player.containerMenu.stillValid(player)) player.containerMenu.clickMenuButton(player, buttonId);
    }
}
