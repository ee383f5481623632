/*
 * Registers, on the client side and the mod event bus only, the screen factory for the chunk
 * filler menu type, so every opened menu of that type appears as a ChunkFillerScreen.
 */
package com.example.chunkfiller.client;

import com.example.chunkfiller.ModRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "chunkfiller", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChunkFillerClient {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        event.register(ModRegistry.CHUNK_FILLER_MENU.get(), ChunkFillerScreen::new);
    }
}
