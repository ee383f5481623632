/*
 * Block entity behind the filler blocks. It holds three item slots (edge, core, optional light),
 * and once startFill is called on the server it lays a one-block-thick layer at its own Y across a
 * square of chunks centred on its own chunk. serverTick advances the fill by a bounded budget each
 * tick and tracks progress in fillIndex, so the work survives saves; it can also clear everything
 * above each column. Light positions come from a pattern per emission level, cached statically.
 * Progress and the clear flag reach the open menu through dataAccess.
 */
package com.example.chunkfiller.block;

import com.example.chunkfiller.ModRegistry;
import com.example.chunkfiller.menu.ChunkFillerMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class ChunkFillerBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Both SLOT_EDGE and SLOT_CORE must hold a block before a fill starts, and emptying either
     * cancels a running fill.
     */
    public static final int SLOT_EDGE = 0;
    public static final int SLOT_CORE = 1;
    /** slot for the optional light block; its light pattern depends on its light emission */
    public static final int SLOT_LIGHT = 2;

    /** block placements per tick while a fill is running */
    private static final int BLOCKS_PER_TICK = 1024;

    /** setBlock flags for above-ground clearing: update clients, skip shape updates, suppress drops */
    private static final int CLEAR_FLAGS = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE | Block.UPDATE_SUPPRESS_DROPS;

    /** Cached light patterns per emission level: the [x, z] chunk-local offsets of the light blocks. */
    private static final Map<Integer, List<int[]>> LIGHT_PATTERNS = new ConcurrentHashMap<>();

    /**
     * Edge and core accept any block item. The light slot only takes blocks whose default state
     * emits light 2 or more and has a full-cube collision shape, checked against an empty world at
     * the origin. Anything that is not a BlockItem is rejected in every slot.
     */
    private final ItemStackHandler items = new ItemStackHandler(3) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            if (stack.getItem() instanceof BlockItem blockItem) {
                if (slot == SLOT_LIGHT) {
                    BlockState state = blockItem.getBlock().defaultBlockState();
                    return state.getLightEmission() >= 2
                            && state.isCollisionShapeFullBlock(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
                }
                return true;
            }
            return false;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block entity dirty so slot changes are saved.
            setChanged();
        }
    };

    /**
     * filling is true while a run is in progress, fillIndex is the next position in chunk-major
     * order (0 up to getTotalBlocks()), and clearAbove asks each column to be emptied above the
     * layer; all three are saved.
     */
    private boolean filling = false;
    private int fillIndex = 0;
    private boolean clearAbove = false;

    /**
     * Index 0 reports progress, index 1 the total while filling and 0 when idle, index 2 the clear
     * flag as 1 or 0.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> fillIndex;
                case 1 -> filling ? getTotalBlocks() : 0;
                case 2 -> clearAbove ? 1 : 0;
                default -> 0;
            };
        }

        // Writes are ignored; every value is derived from this block entity's own fields.
        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return 3;
        }
    };

    public ChunkFillerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModRegistry.CHUNK_FILLER_BE.get(), pos, blockState);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    /**
     * Radius comes from the filler block at this position; any other block yields 0, a single
     * chunk.
     */
    private int getRadius() {
        return getBlockState().getBlock() instanceof ChunkFillerBlock f ? f.getRadius() : 0;
    }

    private int getGridSize() {
        return getRadius() * 2 + 1;
    }

    /**
     * One position per column, 256 per chunk: radius 2 gives n = 5 and 25 * 256 = 6400 positions,
     * about seven ticks at 1024 per tick when nothing is cleared.
     */
    public int getTotalBlocks() {
        int n = getGridSize();
        return n * n * 256;
    }

    /**
     * Ignored on the client, while a fill is already running, or without both edge and core
     * blocks; otherwise restarts from position 0.
     */
    public void startFill() {
        if (filling || level == null || level.isClientSide) {
            return;
        }
        // Require both edge and core blocks before starting.
        if (getBlock(SLOT_EDGE) == null || getBlock(SLOT_CORE) == null) {
            return;
        }
        filling = true;
        fillIndex = 0;
        setChanged();
    }

    public boolean isFilling() {
        return filling;
    }

    public boolean isClearAbove() {
        return clearAbove;
    }

    public void setClearAbove(boolean clearAbove) {
        this.clearAbove = clearAbove;
        setChanged();
    }

    @Nullable
    private Block getBlock(int slot) {
        ItemStack stack = items.getStackInSlot(slot);
        if (stack.getItem() instanceof BlockItem blockItem) {
            return blockItem.getBlock();
        }
        return null;
    }

    /** [x, z] chunk-local light offsets for a given emission; cached per emission. */
    private static List<int[]> lightPattern(int emission) {
        return LIGHT_PATTERNS.computeIfAbsent(emission, ChunkFillerBlockEntity::computeLightPattern);
    }

    /**
     * reach is the Manhattan distance from a light that still counts as covered: emission minus 2,
     * so emission 2 covers only the light's own cell.
     */
    private static List<int[]> computeLightPattern(int emission) {
        int reach = Math.max(0, emission - 2);
        // Two lights suffice when their reach covers the whole chunk.
        List<int[]> pair = List.of(new int[]{3, 8}, new int[]{12, 7});
        // Cell (7,0) is 12 steps from both lights, so this pair only passes when reach is at least
        // 12, that is emission 14 or more.
        if (covers(pair, reach)) {
            return pair;
        }
        // Otherwise use the smallest evenly spaced k x k grid that covers the chunk.
        for (int k = 2; k <= 16; k++) {
            List<int[]> grid = new ArrayList<>(k * k);
            for (int i = 0; i < k; i++) {
                for (int j = 0; j < k; j++) {
                    // Offsets spread k points over 16 cells: k = 2 gives 4 and 12, so the worst
                    // cell is 4 + 4 = 8 away (reach 8, emission 10); k = 16 gives every offset 0
                    // to 15, the only grid that covers reach 0.
                    grid.add(new int[]{(i * 16 + 8) / k, (j * 16 + 8) / k});
                }
            }
            if (covers(grid, reach)) {
                return grid;
            }
        }
        throw new IllegalStateException("no light pattern for emission " + emission);
    }

    /** True if every cell of the chunk lies within the given Manhattan reach of some light. */
    private static boolean covers(List<int[]> lights, int reach) {
        // Checks all 256 cells against their nearest light and returns false at the first cell
        // farther away than reach.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int best = Integer.MAX_VALUE;
                for (int[] l : lights) {
                    best = Math.min(best, Math.abs(x - l[0]) + Math.abs(z - l[1]));
                }
                if (best > reach) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ticker entry point; tickFill does nothing while idle.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, ChunkFillerBlockEntity be) {
        be.tickFill(level);
    }

    private void tickFill(Level level) {
        if (!filling) {
            return;
        }
        Block edge = getBlock(SLOT_EDGE);
        Block core = getBlock(SLOT_CORE);
        // A slot emptied mid-run cancels the fill; fillIndex keeps its value, but startFill resets
        // it to 0.
        if (edge == null || core == null) {
            filling = false;
            setChanged();
            return;
        }
        // Light layer is only used for blocks with a light emission of at least 2.
        Block light = getBlock(SLOT_LIGHT);
        // Null means no light layer; otherwise a 256-entry mask indexed z * 16 + x, matching local
        // below, rebuilt each tick from the cached pattern.
        boolean[] lightMask = null;
        if (light != null) {
            int emission = light.defaultBlockState().getLightEmission();
            if (emission >= 2) {
                lightMask = new boolean[256];
                for (int[] p : lightPattern(emission)) {
                    lightMask[p[1] * 16 + p[0]] = true;
                }
            }
        }

        int radius = getRadius();
        int n = getGridSize();
        int total = getTotalBlocks();
        // Chunks are walked row by row from the grid's north-west corner, with x changing fastest.
        ChunkPos center = new ChunkPos(worldPosition);
        int y = worldPosition.getY();

        int budget = 0;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos eraser = new BlockPos.MutableBlockPos();
        // The budget is only checked before each position, so a tick can overshoot 1024 by one
        // column's clearing.
        while (fillIndex < total && budget < BLOCKS_PER_TICK) {
            // Worked example with radius 1 (n = 3): fillIndex 1000 gives chunkIdx 3 and local 232,
            // so lx = 8 and lz = 14 in the chunk at (center.x - 1, center.z).
            int chunkIdx = fillIndex / 256;
            int local = fillIndex % 256;
            int lx = local % 16;
            int lz = local / 16;
            int chunkX = center.x - radius + chunkIdx % n;
            int chunkZ = center.z - radius + chunkIdx / n;
            int worldX = chunkX * 16 + lx;
            int worldZ = chunkZ * 16 + lz;

            cursor.set(worldX, y, worldZ);
            // Advanced before the skip below, so the controller's own position still counts toward
            // the total.
            fillIndex++;

            // Clearing also runs for the controller's column, and removed blocks count against the
            // budget.
            if (clearAbove) {
                budget += clearColumnAbove(level, eraser, worldX, worldZ, y);
            }

            if (cursor.equals(worldPosition)) {
                continue; // keep the filler controller in place for the duration of the fill
            }
            Block toPlace;
            if (lightMask != null && lightMask[local]) {
                toPlace = light;
            } else {
                // The outermost ring of each chunk gets the edge block and everything inside gets
                // core; light cells take priority over both.
                boolean isEdge = lx == 0 || lx == 15 || lz == 0 || lz == 15;
                toPlace = isEdge ? edge : core;
            }
            // These flags notify clients and neighbours, unlike the drop-suppressing flags used
            // for clearing.
            level.setBlock(cursor, toPlace.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
            budget++;
        }

        // Saved on every tick that runs, so fillIndex survives a reload.
        setChanged();
        // The controller was skipped in the loop; after the last position it turns into the block
        // its own cell should hold, which removes this block entity, so filling is cleared first.
        if (fillIndex >= total) {
            filling = false;
            // Finally replace the filler block itself with the block belonging at its position.
            int lx = worldPosition.getX() & 15;
            // & 15 gives the chunk-local coordinate even for negative positions: x = -1 yields 15,
            // an edge cell.
            int lz = worldPosition.getZ() & 15;
            Block selfBlock;
            if (lightMask != null && lightMask[lz * 16 + lx]) {
                selfBlock = light;
            } else {
                boolean selfEdge = lx == 0 || lx == 15 || lz == 0 || lz == 15;
                selfBlock = selfEdge ? edge : core;
            }
            level.setBlock(worldPosition, selfBlock.defaultBlockState(),
                    Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }
    }

    /** Removes all blocks above the fill surface in one column; returns how many were removed. */
    private int clearColumnAbove(Level level, BlockPos.MutableBlockPos eraser, int worldX, int worldZ, int y) {
        // Start at the topmost block the heightmap reports for this column.
        int top = level.getHeight(Heightmap.Types.WORLD_SURFACE, worldX, worldZ) - 1;
        int removed = 0;
        // Walks down from the topmost surface block to just above the layer, so y itself is never
        // touched; air is skipped and not counted.
        for (int cy = top; cy > y; cy--) {
            eraser.set(worldX, cy, worldZ);
            if (!level.getBlockState(eraser).isAir()) {
                // CLEAR_FLAGS suppress drops, so cleared blocks leave no items behind.
                level.setBlock(eraser, Blocks.AIR.defaultBlockState(), CLEAR_FLAGS);
                removed++;
            }
        }
        return removed;
    }

    /**
     * Open menus close once this block entity is gone or replaced, or when the player is more than
     * 8 blocks from the block centre (64 is 8 squared).
     */
    public boolean stillValid(Player player) {
        return level != null
                && level.getBlockEntity(worldPosition) == this
                && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64.0;
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu gets dataAccess itself, so the values it reads follow this block entity's
        // fields.
        return new ChunkFillerMenu(containerId, playerInventory, this, dataAccess);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Items", items.serializeNBT(registries));
        tag.putBoolean("Filling", filling);
        tag.putInt("FillIndex", fillIndex);
        tag.putBoolean("ClearAbove", clearAbove);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("Items")) {
            items.deserializeNBT(registries, tag.getCompound("Items"));
            // deserializeNBT adopts the saved slot count; setSize empties the handler, so edge and
            // core are copied out first and any other slots are dropped.
            if (items.getSlots() != 3) {
                // Saved slot count differs: keep the edge/core blocks and resize to three slots.
                ItemStack edge = items.getSlots() > SLOT_EDGE ? items.getStackInSlot(SLOT_EDGE) : ItemStack.EMPTY;
                ItemStack core = items.getSlots() > SLOT_CORE ? items.getStackInSlot(SLOT_CORE) : ItemStack.EMPTY;
                items.setSize(3);
                items.setStackInSlot(SLOT_EDGE, edge);
                items.setStackInSlot(SLOT_CORE, core);
            }
        }
        // Missing keys read as false or 0, so data without them loads idle with clearing off.
        filling = tag.getBoolean("Filling");
        fillIndex = tag.getInt("FillIndex");
        clearAbove = tag.getBoolean("ClearAbove");
    }
}
