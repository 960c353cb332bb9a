/*
 * Wires two client key bindings and a HUD hook. G opens the chunk loader screen, H flips the
 * minimap's visibility flag, and after each GUI render the minimap is drawn while that flag is
 * set. The mappings must be registered through RegisterKeyMappingsEvent before onKeyInput can read
 * their clicks.
 */
package com.talvero;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "farmersmcchunkloader", value = Dist.CLIENT)
public class FarmersMCChunkloaderClientEventHandler {

    private static final KeyMapping CHUNK_LOADER_KEY = new KeyMapping(
            "key.farmersmcchunkloader.open_gui",
            GLFW.GLFW_KEY_G,
            "key.categories.farmersmcchunkloader"
    );

    private static final KeyMapping TOGGLE_MINIMAP_KEY = new KeyMapping(
            "key.farmersmcchunkloader.toggle_minimap",
            GLFW.GLFW_KEY_H,
            "key.categories.farmersmcchunkloader"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(CHUNK_LOADER_KEY);
        event.register(TOGGLE_MINIMAP_KEY);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // consumeClick takes one queued press per check, so each key event handles at most one
        // press per binding.
        if (CHUNK_LOADER_KEY.consumeClick()) {
            Minecraft minecraft = Minecraft.getInstance();
            // The screen opens only with a player in the world and no screen showing, so G never
            // replaces another open screen such as chat.
            if (minecraft.player != null && minecraft.screen == null) {
                minecraft.setScreen(new ChunkLoaderScreen());
            }
        }

        if (TOGGLE_MINIMAP_KEY.consumeClick()) {
            MiniMapOverlay.toggleVisibility();
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (MiniMapOverlay.isVisible()) {
            MiniMapOverlay.renderMiniMap(event.getGuiGraphics());
        }
    }
}
