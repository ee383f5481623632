/*
 * Declares the mod's deferred registers and fills them with one filler block and matching block
 * item per entry in SIZES, one block entity type shared by those blocks, the filler menu type, and
 * a creative tab listing the items. The static block builds the block and item lists before the
 * block entity type and tab read them. Their suppliers run only when the registries fire, after
 * register(...) has attached each DeferredRegister to the mod bus.
 */
package com.example.chunkfiller;

import com.example.chunkfiller.block.ChunkFillerBlock;
import com.example.chunkfiller.block.ChunkFillerBlockEntity;
import com.example.chunkfiller.menu.ChunkFillerMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRegistry {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ChunkFillerMod.MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ChunkFillerMod.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            Registries.BLOCK_ENTITY_TYPE, ChunkFillerMod.MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            Registries.MENU, ChunkFillerMod.MODID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, ChunkFillerMod.MODID);

    /** radius r -> (2r+1) x (2r+1) chunks: 1x1, 3x3, 5x5, 7x7, 9x9 */
    public static final int[] SIZES = {1, 3, 5, 7, 9};

    public static final List<DeferredBlock<ChunkFillerBlock>> FILLER_BLOCKS = new ArrayList<>();
    public static final List<DeferredItem<BlockItem>> FILLER_ITEMS = new ArrayList<>();

    static {
        for (int size : SIZES) {
            // Each size is odd, so (size - 1) / 2 is exact; for example 7 gives radius 3 and the
            // name chunk_filler_7x7.
            int radius = (size - 1) / 2;
            String name = "chunk_filler_" + size + "x" + size;
            DeferredBlock<ChunkFillerBlock> block = BLOCKS.register(name,
                    () -> new ChunkFillerBlock(radius,
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.COLOR_CYAN)
                                    .strength(1.5F, 6.0F)));
            // List order follows SIZES, so index 1 is the 3x3 filler, which the tab icon relies
            // on.
            FILLER_BLOCKS.add(block);
            FILLER_ITEMS.add(ITEMS.registerSimpleBlockItem(block));
        }
    }

    /**
     * One type serves every filler block; the supplier resolves each DeferredBlock, which only
     * works once the block registry has been filled.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChunkFillerBlockEntity>> CHUNK_FILLER_BE =
            BLOCK_ENTITIES.register("chunk_filler", () -> BlockEntityType.Builder
                    .of(ChunkFillerBlockEntity::new,
                            FILLER_BLOCKS.stream().map(DeferredHolder::get).toArray(Block[]::new))
                    .build(null));

    /**
     * IMenuTypeExtension.create lets the client-side menu constructor receive extra buffer data
     * sent when the menu opens.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ChunkFillerMenu>> CHUNK_FILLER_MENU =
            MENUS.register("chunk_filler", () -> IMenuTypeExtension.create(ChunkFillerMenu::new));

    /**
     * The icon is the second item (the 3x3 filler), and displayItems adds every filler item in
     * SIZES order.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB =
            TABS.register("main", () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.chunkfiller"))
                    .icon(() -> FILLER_ITEMS.get(1).get().getDefaultInstance())
                    .displayItems((params, output) -> FILLER_ITEMS.forEach(i -> output.accept(i.get())))
                    .build());

    /**
     * Must be called from the mod constructor; a register that is never attached to the bus leaves
     * its entries unregistered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        TABS.register(modEventBus);
    }
}
