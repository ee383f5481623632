/*
 * Drives the mod without a game client: loadMod wires the registries and screens through one event
 * bus. main then opens a 3x3 filler's menu and shift-clicks three blocks into it. It presses the
 * screen's buttons and ticks the level, printing each rendered frame, and ends by counting the
 * blocks left in the 3x3 chunks around the filler.
 */
import com.example.chunkfiller.*;
import com.example.chunkfiller.client.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

// Does the game's part: loads the mod, then fills 3x3 chunks from a filler's screen.
public class ChunkFillerExample {
    static void loadMod() throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        new ChunkFillerMod(bus, new ModContainer());
        // Registers the client handlers only when their annotation targets the mod bus, which is
        // where the screen event below is posted.
        if (ChunkFillerClient.class.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD) {
            bus.register(ChunkFillerClient.class);
        }
        bus.post(new RegisterEvent());
        bus.post(new RegisterMenuScreensEvent());
        Component.loadLanguage(ChunkFillerMod.MODID);
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        Level level = new Level(false);
        Player player = new Player(level, 9, 64, 9);
        List<Block> blocks = List.of(Blocks.STONE, Blocks.DIRT, Blocks.GLOWSTONE);
        BlockPos pos = new BlockPos(8, 64, 8);
        for (int i = 0; i < 3; i++) {
            level.setBlock(new BlockPos(i, 63 + i * 3, 0), blocks.get(i).defaultBlockState(), 3);
            player.getInventory().setItem(i, blocks.get(i).asItem().getDefaultInstance());
        }
        level.setBlock(pos, ModRegistry.FILLER_BLOCKS.get(1).get().defaultBlockState(), 3);
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
        // Menu indices 30 to 32 are hotbar slots 0 to 2, which come after the 3 filler slots and
        // 27 inventory slots, so this moves the three blocks into the filler.
        for (int i = 30; i < 33; i++) {
            player.containerMenu.quickMoveStack(player, i);
        }
        var screen = RegisterMenuScreensEvent.create(player.containerMenu, player.getInventory(), player.menuTitle);
        screen.init(new Minecraft(player), 427, 240);
        // The first widget is the clear toggle, which the printed frames show as On.
        screen.renderables.get(0).onPress();
        // Caps at 10 ticks but stops as soon as the filler's block entity is gone.
        for (int tick = 0; tick < 10 && level.getBlockEntity(pos) != null; tick++) {
            level.tickBlockEntities();
            screen.containerTick();
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            System.out.println(graphics.drawn);
            if (tick == 0) {
                screen.renderables.get(1).onPress();
            }
        }
        int[] counts = new int[5];
        // Scans x and z from -16 to 31 and y from 63 upward; for example i = 2305 gives x = -15, y
        // = 64, z = -16.
        for (int i = 0; i < 48 * 48 * 257; i++) {
            Block block = level.getBlockState(new BlockPos(i % 48 - 16, 63 + i / 2304, i / 48 % 48 - 16)).getBlock();
            if (block != Blocks.AIR) {
                // Blocks at y=63 count in slot 4, and anything above y=64 counts in slot 3.
                counts[i < 2304 ? 4 : i < 4608 ? blocks.indexOf(block) : 3]++;
            }
        }
        System.out.println("stone, dirt, glowstone at its height, above it, below it: " + Arrays.toString(counts));
    }
}
