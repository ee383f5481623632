/*
 * Defines the placeable filler block. Each instance keeps a fixed radius and gets a
 * ChunkFillerBlockEntity when placed. It gives that entity a server-only ticker that does the
 * filling, and opens the entity's menu when used without an item, passing its position along for
 * the client's menu.
 */
package com.example.chunkfiller.block;

import com.example.chunkfiller.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The placeable filler; radius r fills (2r+1) x (2r+1) chunks through its block entity.
 */
public class ChunkFillerBlock extends Block implements EntityBlock {
    /**
     * Set once per block instance, so each filler size needs its own block.
     */
    private final int radius;

    public ChunkFillerBlock(int radius, Properties properties) {
        super(properties);
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChunkFillerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server fills; clients get the blocks as updates.
        if (level.isClientSide || type != ModRegistry.CHUNK_FILLER_BE.get()) {
            return null;
        }
        // Reached only for the filler's own block entity type, so the cast in this lambda holds.
        return (tickLevel, pos, tickState, be) ->
                ChunkFillerBlockEntity.serverTick(tickLevel, pos, tickState, (ChunkFillerBlockEntity) be);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        // The pos is sent to the client, whose menu constructor reads it back.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ChunkFillerBlockEntity be) {
            player.openMenu(be, pos);
        }
        // Reported as handled on both sides, including the client, where no menu is opened here.
        return InteractionResult.SUCCESS;
    }
}
