package com.talvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import org.junit.jupiter.api.Test;

class ChunkDataCacheTest extends StandInGameTest {
    private static final int GRAY = 0xFF808080;
    private static final ChunkPos ORIGIN = new ChunkPos(0, 0);

    @Test
    void colorsAreStoredByRowsOfZAndAnAirColumnFallsBackToY64() throws IOException {
        // Puts snow at x 3, z 2 of chunk 0 0 and empties the column at x 5, z 5; the rest of the
        // chunk keeps its grass top.
        run("fill 3 63 2 3 63 2 snow_block", "fill 5 -63 5 5 319 5 air");
        ServerLevel overworld = Main.levels.get("overworld");
        ChunkDataCache.scanChunk(overworld, overworld.getChunk(0, 0));
        int[] colors = ChunkDataCache.getChunkColors(ORIGIN);
        // Colours sit at index z * 16 + x, so the snow at x 3, z 2 is at 35, while 50 (x 2, z 3)
        // is still grass.
        assertEquals(0xFFFFFFFF, colors[2 * 16 + 3]);
        assertEquals(0xFF7FB238, colors[3 * 16 + 2]);
        // The air at y = 64, not the bedrock left at the bottom
        assertEquals(0xFF000000, ChunkDataCache.getBlockColor(ORIGIN, 5, 5));
    }

    @Test
    void blockColorIsGrayForAnUncachedChunkAndOutOfRange() {
        ServerLevel overworld = Main.levels.get("overworld");
        ChunkDataCache.scanChunk(overworld, overworld.getChunk(0, 0));
        // Chunk 1 0 was never scanned, and x 16 or z -1 lie outside a chunk's 0 to 15, so each
        // gives the gray fallback.
        assertEquals(GRAY, ChunkDataCache.getBlockColor(new ChunkPos(1, 0), 0, 0));
        assertEquals(GRAY, ChunkDataCache.getBlockColor(ORIGIN, 16, 0));
        assertEquals(GRAY, ChunkDataCache.getBlockColor(ORIGIN, 0, -1));
    }

    @Test
    void onlyLoadedChunksAreScanned() {
        ServerLevel overworld = Main.levels.get("overworld");
        // Start left the chunks within 8 of the player's chunk 0 0 loaded; radius 10 also reaches
        // chunk 9 0, which is not loaded and so is skipped.
        ChunkDataCache.scanAroundPlayer(overworld, 0, 0, 10);
        assertTrue(ChunkDataCache.isChunkCached(new ChunkPos(8, -8)));
        assertFalse(ChunkDataCache.isChunkCached(new ChunkPos(9, 0)));
        assertFalse(overworld.hasChunk(9, 0));
    }

    @Test
    void aLoneScanClearsTheCacheAt1000Chunks() {
        ServerLevel level = lowLevel();
        for (int x = 0; x < 1000; x++) {
            ChunkDataCache.scanChunk(level, level.getChunk(x, 0));
        }
        // 1000 entries still fit; the 1001st lone scan empties the cache before storing its own
        // chunk, which leaves a size of 1.
        assertEquals(1000, ChunkDataCache.getCacheSize());
        ChunkDataCache.scanChunk(level, level.getChunk(1000, 0));
        assertEquals(1, ChunkDataCache.getCacheSize());
    }

    @Test
    void aScanAroundThePlayerKeepsEveryChunkOfALargeSquare() {
        ServerLevel level = lowLevel();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.getChunk(x, z);
            }
        }
        // 41 x 41 = 1681 chunks is over the 1000 that ends a lone scan, yet all of them stay
        // cached when they come from one scan around the player.
        ChunkDataCache.scanAroundPlayer(level, 0, 0, 20);
        assertEquals(41 * 41, ChunkDataCache.getCacheSize());
    }

    /**
     * The flat ground reaches just under the build limit, so each column's scan stops at once.
     */
    private static ServerLevel lowLevel() {
        return new ServerLevel() {
            @Override
            public int getMaxBuildHeight() {
                return 64;
            }
        };
    }
}
