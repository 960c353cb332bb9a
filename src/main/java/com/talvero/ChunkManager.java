package com.talvero;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Tracks one shared set of chunk positions for the whole server. All state is static and is reset
 * when the server stops.
 */
@EventBusSubscriber(modid = "farmersmcchunkloader")
public class ChunkManager {
    private static MinecraftServer server;
    /**
     * A ChunkPos carries no dimension, so one entry applies to the same coordinates in every
     * level. The map screen adds to it on the client thread while the server thread reads it.
     */
    private static final Set<ChunkPos> loadedChunks = ConcurrentHashMap.newKeySet();
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        server = event.getServer();
        FarmersMCChunkloader.LOGGER.info("Chunk Manager initialized");
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Ticks that arrive before ServerStartedEvent or after stopping are ignored.
        if (server == null) return;

        tickCounter++;
        // Check every 100 ticks (5 seconds) to ensure chunks stay loaded
        if (tickCounter >= 100) {
            tickCounter = 0;
            ensureChunksStayLoaded();
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        unforceChunks(loadedChunks);
        loadedChunks.clear();
        server = null;
        FarmersMCChunkloader.LOGGER.info("Chunk Manager shutdown");
    }

    /**
     * Turns the loader off only if every chunk in the square is already tracked. Any partial
     * overlap turns it on instead, unless addChunksInRadius refuses the square.
     */
    public static boolean toggleRadiusChunkLoader(ChunkPos centerChunk, int radius) {
        Set<ChunkPos> chunksInRadius = getChunksInRadius(centerChunk, radius);

        // Check if all chunks in radius are already loaded
        boolean allLoaded = loadedChunks.containsAll(chunksInRadius);

        if (allLoaded) {
            // Turn off - remove all chunks in radius
            removeChunksInRadius(centerChunk, radius);
            return false; // loader turned off
        } else {
            // Turn on - add all chunks in radius
            return addChunksInRadius(centerChunk, radius); // loader turned on, unless refused
        }
    }

    /**
     * All or nothing: if the square's new positions would push the count past the limit, nothing
     * is added, and false is returned. Positions already tracked are not counted again. With the
     * default limit of 9, only one radius-1 square (3x3) fits.
     */
    public static boolean addChunksInRadius(ChunkPos centerChunk, int radius) {
        Set<ChunkPos> chunksToAdd = getChunksInRadius(centerChunk, radius);
        chunksToAdd.removeAll(loadedChunks);

        if (!Config.UNLIMITED_MODE.get()) {
            int maxChunks = Config.MAX_LOADED_CHUNKS.get();
            if (loadedChunks.size() + chunksToAdd.size() > maxChunks) {
                FarmersMCChunkloader.LOGGER.warn("Cannot add chunks: would exceed maximum limit of {}", maxChunks);
                return false;
            }
        }

        loadedChunks.addAll(chunksToAdd);
        FarmersMCChunkloader.LOGGER.info("Added {} chunks to loading area", chunksToAdd.size());
        return true;
    }

    public static void removeChunksInRadius(ChunkPos centerChunk, int radius) {
        Set<ChunkPos> chunksToRemove = getChunksInRadius(centerChunk, radius);
        chunksToRemove.retainAll(loadedChunks);
        loadedChunks.removeAll(chunksToRemove);
        unforceChunks(chunksToRemove);
        FarmersMCChunkloader.LOGGER.info("Removed {} chunks from loading area", chunksToRemove.size());
    }

    /**
     * Returns a square of side 2*radius+1 around the centre. Radius 0 gives only the centre,
     * radius 2 gives 25 positions, and a negative radius gives an empty set.
     */
    public static Set<ChunkPos> getChunksInRadius(ChunkPos centerChunk, int radius) {
        Set<ChunkPos> chunks = new HashSet<>();
        for (int x = centerChunk.x - radius; x <= centerChunk.x + radius; x++) {
            for (int z = centerChunk.z - radius; z <= centerChunk.z + radius; z++) {
                chunks.add(new ChunkPos(x, z));
            }
        }
        return chunks;
    }

    public static boolean isChunkLoaded(ChunkPos chunkPos) {
        return loadedChunks.contains(chunkPos);
    }

    public static int getLoadedChunkCount() {
        return loadedChunks.size();
    }

    /**
     * Returns true for everyone when REQUIRE_OP is off. Otherwise the named player must be online
     * and an operator.
     */
    public static boolean hasPermission(ServerLevel level, String playerName) {
        if (!Config.REQUIRE_OP.get()) {
            return true;
        }

        ServerPlayer player = server.getPlayerList().getPlayerByName(playerName);
        return player != null && server.getPlayerList().isOp(player.getGameProfile());
    }

    /**
     * For every tracked position, each level is checked. Where the chunk is not currently loaded,
     * getChunk loads or generates it on the server thread, and a force ticket then keeps it loaded
     * and ticking with no player near.
     */
    private static void ensureChunksStayLoaded() {
        if (server == null || loadedChunks.isEmpty()) return;

        for (ChunkPos chunkPos : loadedChunks) {
            for (ServerLevel level : server.getAllLevels()) {
                if (level.getChunkSource().getChunkNow(chunkPos.x, chunkPos.z) == null) {
                    // Force load the chunk
                    LevelChunk chunk = level.getChunk(chunkPos.x, chunkPos.z);
                    if (chunk != null) {
                        FarmersMCChunkloader.LOGGER.debug("Ensuring chunk stays loaded: {}", chunkPos);
                    }
                }
                level.setChunkForced(chunkPos.x, chunkPos.z, true);
            }
        }
    }

    /**
     * Drops the force tickets of these positions in every level, so they unload as usual again
     */
    private static void unforceChunks(Set<ChunkPos> chunks) {
        if (server == null) return;

        for (ChunkPos chunkPos : chunks) {
            for (ServerLevel level : server.getAllLevels()) {
                level.setChunkForced(chunkPos.x, chunkPos.z, false);
            }
        }
    }
}
