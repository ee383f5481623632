// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
public class Minecraft {
    public final MultiPlayerGameMode gameMode;
    public final Font font = new Font();
    public Minecraft(Player player) { gameMode = new MultiPlayerGameMode(player); }
}
