/*
 * Tests the mod against the stubbed game. The example's printed frames and block counts are
 * captured once before any test. Each test then checks a fresh server level: filler totals and the
 * creative tab, menu slots and buttons, when a fill refuses to start or stops, core block spacing,
 * and saving mid-fill then reloading into another level.
 */
import static com.example.chunkfiller.ModRegistry.*;
import static com.example.chunkfiller.block.ChunkFillerBlockEntity.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.Assert.*;

import com.example.chunkfiller.block.ChunkFillerBlockEntity;
import java.io.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.items.*;
import net.neoforged.neoforge.registries.*;
import org.junit.*;

public class ChunkFillerTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final BlockPos POS = new BlockPos(8, 64, 8);
    /**
     * A fresh level and player per test, since JUnit builds a new instance for each test method.
     */
    Level level = new Level(false);
    Player player = new Player(level, 8, 64, 8);

    @BeforeClass
    public static void runExample() throws Exception {
        System.setOut(new PrintStream(OUT));
        ChunkFillerExample.main(null);
    }

    /**
     * Puts item i straight into handler slot i, so passing fewer items leaves the later slots
     * empty.
     */
    ChunkFillerBlockEntity place(int size, Block... items) {
        level.setBlock(POS, FILLER_BLOCKS.get(size).get().defaultBlockState(), 3);
        ChunkFillerBlockEntity be = (ChunkFillerBlockEntity) level.getBlockEntity(POS);
        for (int i = 0; i < items.length; i++) {
            be.getItems().setStackInSlot(i, items[i].asItem().getDefaultInstance());
        }
        return be;
    }

    Block at(int x, int z) {
        return level.getBlockState(new BlockPos(x, 64, z)).getBlock();
    }

    @Test
    public void loadsFillersAndTab() {
        for (int i = 0; i < 5; i++) {
            // For example, a size whose SIZES entry is 3 totals 3 * 3 * 256 = 2304 blocks.
            assertEquals(SIZES[i] * SIZES[i] * 256, place(i).getTotalBlocks());
        }
        assertEquals(FILLER_ITEMS.stream().map(DeferredHolder::get).toList(), TAB.get().getDisplayItems());
        assertSame(FILLER_ITEMS.get(1).get(), TAB.get().getIconItem().getItem());
    }

    @Test
    public void exampleFillsFromTheScreen() {
        // The 2304 blocks at y=64 cover the whole 48x48 scan, nothing is left above it, and the
        // one block below is the stone the example set at (0, 63, 0).
        String screen = ", Chunk Filler 3x3, container.inventory, Edge, Light, Core]\n";
        // One frame per tick: Start before the fill begins, two progress readings, then Start
        // again on the tick the fill ends.
        assertEquals("[Clear: On, Start" + screen + "[Clear: On, 44%" + screen + "[Clear: On, 88%" + screen + "[Clear: On, Start" + screen
                + "stone, dirt, glowstone at its height, above it, below it: [540, 1746, 18, 0, 1]\n", OUT.toString());
    }

    @Test
    public void menuAndFillRules() {
        ChunkFillerBlockEntity be = place(0, STONE);
        var menu = CHUNK_FILLER_MENU.get().create(1, player.getInventory(), new RegistryFriendlyByteBuf().writeBlockPos(POS));
        assertSame(be.getItems().getStackInSlot(SLOT_EDGE), menu.slots.get(0).getItem());
        assertFalse(menu.slots.get(1).mayPlace(TORCH.asItem().getDefaultInstance()));
        // Starting with only an edge item leaves the filler idle, and two toggles return clear to
        // off.
        menu.clickMenuButton(player, 1);
        menu.clickMenuButton(player, 0);
        menu.clickMenuButton(player, 0);
        assertFalse(be.isFilling() || be.isClearAbove() || menu.clickMenuButton(player, 2));
        player.setPos(8, 64, 17);
        assertFalse(menu.stillValid(player));
        be = place(0, STONE, DIRT, CRYING_OBSIDIAN);
        be.startFill();
        // Emptying the edge slot after the start ends the fill on the next tick.
        be.getItems().setStackInSlot(SLOT_EDGE, ItemStack.EMPTY);
        level.tickBlockEntities();
        assertFalse(be.isFilling());
        be = place(0, STONE, DIRT, CRYING_OBSIDIAN);
        be.startFill();
        level.tickBlockEntities();
        // Every column of the chunk lies within Manhattan distance 8 of some crying obsidian at
        // y=64.
        for (int cell = 0; cell < 256; cell++) {
            int x = cell % 16, z = cell / 16;
            assertTrue(java.util.stream.IntStream.range(0, 256).anyMatch(l -> at(l % 16, l / 16) == CRYING_OBSIDIAN
                    && Math.abs(x - l % 16) + Math.abs(z - l / 16) <= 8));
        }
        level = new Level(true);
        be = place(0, STONE, DIRT);
        be.startFill();
        assertFalse(be.isFilling());
    }

    @Test
    public void savesAndReloads() {
        ChunkFillerBlockEntity be = place(1, STONE, DIRT, GLOWSTONE);
        be.setClearAbove(true);
        // One tick of filling runs in the first level before the state is saved.
        be.startFill();
        level.tickBlockEntities();
        var tag = be.saveWithoutMetadata(null);
        level = new Level(false);
        be = place(1);
        be.loadWithComponents(tag, null);
        level.tickBlockEntities();
        level.tickBlockEntities();
        // (-16, -16) at y=64 is still air in the new level, so work done before the save is not
        // repeated after the reload.
        assertTrue(be.isClearAbove() && at(-16, -16) == AIR && at(31, 31) == STONE && at(19, 24) == GLOWSTONE && level.getBlockEntity(POS) == null);
        ItemStackHandler two = new ItemStackHandler(2);
        // Items saved from a two-slot handler still load into three slots and keep the stored core
        // item.
        two.setStackInSlot(SLOT_CORE, DIRT.asItem().getDefaultInstance());
        tag.put("Items", two.serializeNBT(null));
        be.loadWithComponents(tag, null);
        assertEquals(3, be.getItems().getSlots());
        assertSame(DIRT.asItem(), be.getItems().getStackInSlot(SLOT_CORE).getItem());
    }
}
