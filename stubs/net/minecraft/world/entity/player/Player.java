// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;
    private int lastContainerId;
    public AbstractContainerMenu containerMenu;
    public Component menuTitle;
    public Player(Level level, double x, double y, double z) { this.level = level; setPos(x, y, z); }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(double x, double y, double z) { x -= this.x; y -= this.y; z -= this.z; return x * x + y * y + z * z; }
    /**
     * Ignores pos and builds only this side's menu; the game sends pos for the client's menu.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) { containerMenu = provider.createMenu(++lastContainerId, inventory, this); menuTitle = provider.getDisplayName(); }
}
