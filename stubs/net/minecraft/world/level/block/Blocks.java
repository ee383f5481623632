// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public class Blocks {
    /**
     * Blocks here carry only a light level and a full-cube flag.
     */
    public static final Block AIR = make(0, false), STONE = make(0, true), DIRT = make(0, true), GLOWSTONE = make(15, true), CRYING_OBSIDIAN = make(10, true), TORCH = make(14, false);
    private static Block make(int lightEmission, boolean fullBlock) { return new Block(new Properties(lightEmission, fullBlock)); }
}
