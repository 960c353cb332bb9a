package com.talvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.ChunkPos;
import org.junit.jupiter.api.Test;

class ChunkManagerTest extends StandInGameTest {
    private static final ChunkPos ORIGIN = new ChunkPos(0, 0);

    @Test
    void trackedChunksAreLoadedAgainAndKeptLoadedInEveryLevelUntilTheServerStops() throws IOException {
        // Radius 0 tracks only chunk 0 0 itself.
        ChunkManager.addChunksInRadius(ORIGIN, 0);
        // The check loads the chunk again, and then no player is needed to keep it loaded
        run("unload 0 0", "tick 100", "unload 0 0");
        for (ServerLevel level : Main.levels.values()) {
            assertTrue(level.hasChunk(0, 0));
        }

        // After the stopping event nothing is tracked, so the next unload is not undone.
        Main.stop();
        assertFalse(ChunkManager.isChunkLoaded(ORIGIN));
        run("unload 0 0");
        for (ServerLevel level : Main.levels.values()) {
            assertFalse(level.hasChunk(0, 0));
        }
    }

    @Test
    void toggleTurnsAnAreaOnAndThenOff() throws IOException {
        // true means the area was switched on; radius 1 is a 3 x 3 square of 9 chunks.
        assertTrue(ChunkManager.toggleRadiusChunkLoader(ORIGIN, 1));
        assertEquals(9, ChunkManager.getLoadedChunkCount());
        run("tick 100");
        // The same call on the same square switches it off and returns false.
        assertFalse(ChunkManager.toggleRadiusChunkLoader(ORIGIN, 1));
        assertEquals(0, ChunkManager.getLoadedChunkCount());
        run("unload 0 0");
        assertFalse(Main.levels.get("overworld").hasChunk(0, 0));
    }

    @Test
    void theLimitIsAllOrNothingAndCountsOnlyNewChunks() {
        Config.UNLIMITED_MODE.set(false);
        // With unlimited mode off the limit is the default 9, which a 3 x 3 square just fits.
        assertTrue(ChunkManager.addChunksInRadius(ORIGIN, 1));
        // The same square again adds nothing new, so it stays within the limit of 9
        assertTrue(ChunkManager.addChunksInRadius(ORIGIN, 1));
        // The square around 1 0 adds only the 3 chunks at x = 2, but 9 + 3 = 12 is over 9, so none
        // of it is added and the count stays 9.
        assertFalse(ChunkManager.addChunksInRadius(new ChunkPos(1, 0), 1));
        assertFalse(ChunkManager.toggleRadiusChunkLoader(new ChunkPos(1, 0), 1));
        assertEquals(9, ChunkManager.getLoadedChunkCount());
    }

    @Test
    void removeDropsTheTrackedChunksOfTheSquare() {
        ChunkManager.addChunksInRadius(ORIGIN, 1);
        // The square around 1 0 shares 6 chunks (x 0 and 1) with the tracked one, so the 3 chunks
        // at x = -1 remain.
        ChunkManager.removeChunksInRadius(new ChunkPos(1, 0), 1);
        assertEquals(3, ChunkManager.getLoadedChunkCount());
        assertTrue(output().contains("Removed 6 chunks from loading area"));
    }

    @Test
    void permissionNeedsAnOnlineOperatorWhileRequired() {
        ServerLevel level = Main.levels.get("overworld");
        PlayerList players = Main.server.getPlayerList();
        // Dev is online but not an operator; Nobody is not online at all.
        assertFalse(ChunkManager.hasPermission(level, "Dev"));
        assertFalse(ChunkManager.hasPermission(level, "Nobody"));
        players.op(players.getPlayerByName("Dev").getGameProfile());
        assertTrue(ChunkManager.hasPermission(level, "Dev"));

        // With the requirement off, even a name with no online player passes.
        Config.REQUIRE_OP.set(false);
        assertTrue(ChunkManager.hasPermission(level, "Nobody"));
    }
}
