/*
 * Mod entry point whose constructor passes the mod event bus to ModRegistry so its deferred
 * registers attach during loading.
 */
package com.example.chunkfiller;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(ChunkFillerMod.MODID)
public class ChunkFillerMod {
    public static final String MODID = "chunkfiller";

    public ChunkFillerMod(IEventBus modEventBus, ModContainer modContainer) {
        ModRegistry.register(modEventBus);
    }
}
