package com.talvero;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

/**
 * HUD minimap in the top-right corner: (2 * radius + 1)^2 chunk cells centred on the player's
 * chunk, where the radius is read from Config.MINIMAP_RADIUS on every frame.
 */
public class MiniMapOverlay {
    // Shown at first; the H key toggles it
    private static boolean visible = true;

    // Size of one chunk cell, and the gap to the screen edges, in pixels
    private static final int CELL_SIZE = 6;
    private static final int MARGIN = 10;

    public static void toggleVisibility() {
        visible = !visible;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void renderMiniMap(GuiGraphics guiGraphics) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null) {
            return;
        }

        int radius = Config.MINIMAP_RADIUS.get();
        int mapSize = (radius * 2 + 1) * CELL_SIZE;
        int mapX = guiGraphics.guiWidth() - MARGIN - mapSize;
        int mapY = MARGIN;

        BlockPos playerPos = minecraft.player.blockPosition();
        ChunkDataCache.scanAroundPlayer(minecraft.level, playerPos.getX(), playerPos.getZ(), radius);
        int playerChunkX = playerPos.getX() >> 4;
        int playerChunkZ = playerPos.getZ() >> 4;

        for (int xChunk = -radius; xChunk <= radius; xChunk++) {
            for (int zChunk = -radius; zChunk <= radius; zChunk++) {
                int screenX = mapX + (xChunk + radius) * CELL_SIZE;
                int screenY = mapY + (zChunk + radius) * CELL_SIZE;
                ChunkPos chunkPos = new ChunkPos(playerChunkX + xChunk, playerChunkZ + zChunk);

                // One sample from the middle of the chunk, gray where the chunk is not scanned
                guiGraphics.fill(screenX, screenY, screenX + CELL_SIZE, screenY + CELL_SIZE,
                        ChunkDataCache.getBlockColor(chunkPos, 8, 8));

                // The same tint the map screen puts over loaded chunks
                if (ChunkManager.isChunkLoaded(chunkPos)) {
                    guiGraphics.fill(screenX, screenY, screenX + CELL_SIZE, screenY + CELL_SIZE, 0x30FF0000);
                }
            }
        }

        // Red square in the player's chunk, at the centre
        int playerX = mapX + radius * CELL_SIZE;
        int playerY = mapY + radius * CELL_SIZE;
        guiGraphics.fill(playerX + 1, playerY + 1, playerX + CELL_SIZE - 1, playerY + CELL_SIZE - 1, 0xFFFF0000);

        // A 1 px frame outside the cells
        int borderColor = 0xFF6F6F6F;
        guiGraphics.fill(mapX - 1, mapY - 1, mapX + mapSize + 1, mapY, borderColor);                  // Top
        guiGraphics.fill(mapX - 1, mapY + mapSize, mapX + mapSize + 1, mapY + mapSize + 1, borderColor); // Bottom
        guiGraphics.fill(mapX - 1, mapY, mapX, mapY + mapSize, borderColor);                          // Left
        guiGraphics.fill(mapX + mapSize, mapY, mapX + mapSize + 1, mapY + mapSize, borderColor);      // Right
    }
}
