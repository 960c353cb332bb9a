package com.talvero;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.material.MapColor;

/**
 * Manages a cache of chunk color data for map display.
 */
public class ChunkDataCache {
    // This map will store chunk colors for display on the map
    private static final Map<ChunkPos, int[]> chunkColors = new ConcurrentHashMap<>();
    
    // Size of a chunk in blocks
    private static final int CHUNK_SIZE = 16;
    
    // Cache size limit to prevent memory issues
    private static final int CACHE_SIZE_LIMIT = 1000;
    
    /**
     * Scans a chunk for its "colors" - in this case, the top block for each column
     * @param level The game level
     * @param chunk The chunk to scan
     */
    public static void scanChunk(Level level, ChunkAccess chunk) {
        scanChunk(level, chunk, CACHE_SIZE_LIMIT);
    }

    /**
     * Scans a chunk, clearing the cache first once it holds limit chunks
     */
    private static void scanChunk(Level level, ChunkAccess chunk, int limit) {
        // Each chunk is scanned once and its colors are kept until the cache is cleared, so later
        // block changes in that chunk are not reflected before then.
        ChunkPos chunkPos = chunk.getPos();
        
        // Skip if already cached
        if (chunkColors.containsKey(chunkPos)) {
            // This early return is what stops already-cached chunks from being rescanned on every
            // call.
            return;
        }
        
        // Clear cache if it gets too large
        if (chunkColors.size() >= limit) {
            // This drops every cached chunk, not just the oldest, so the next caller rescans
            // everything it needs.
            chunkColors.clear();
        }
        
        // Create color array for the chunk
        int[] colors = new int[CHUNK_SIZE * CHUNK_SIZE];
        
        // Scan each column in the chunk
        for (int x = 0; x < CHUNK_SIZE; x++) {
            for (int z = 0; z < CHUNK_SIZE; z++) {
                // A local offset plus the chunk's minimum block gives world coordinates; chunk x =
                // -1 has min block -16, so local 0..15 covers -16..-1.
                int worldX = chunkPos.getMinBlockX() + x;
                int worldZ = chunkPos.getMinBlockZ() + z;
                
                // Start from the top of the world and go down to find the first non-air block
                int worldY = level.getMaxBuildHeight() - 1;
                BlockPos pos = new BlockPos(worldX, worldY, worldZ);
                
                // Find the first non-air block from the top down
                while (worldY > level.getMinBuildHeight() && level.getBlockState(pos).isAir()) {
                    worldY--;
                    pos = new BlockPos(worldX, worldY, worldZ);
                }
                
                // If we reached the bottom of the world without finding a non-air block,
                // default to a reasonable height (like sea level)
                if (worldY <= level.getMinBuildHeight()) {
                    // A fixed height, independent of this level's build limits; the color then
                    // comes from whatever block is at y = 64.
                    worldY = 64; // Typical sea level
                    pos = new BlockPos(worldX, worldY, worldZ);
                }
                
                // Get the block state and map color at this position
                BlockState state = level.getBlockState(pos);
                MapColor mapColor = state.getMapColor(level, pos);
                
                // Use the block's map color - store as ARGB
                // MapColor.col is already in RGB, we need to set the alpha
                int color = 0xFF000000 | mapColor.col; // Set alpha to 255 (opaque)
                // Row-major by z: index = z * 16 + x, so x = 3, z = 2 gives 35. getBlockColor and
                // the map screen read with the same layout.
                colors[z * CHUNK_SIZE + x] = color;
            }
        }
        
        // Store in cache
        chunkColors.put(chunkPos, colors);
    }
    
    /**
     * Gets the color data for a chunk
     * @param chunkPos The position of the chunk
     * @return Color data for the chunk or null if not cached
     */
    public static int[] getChunkColors(ChunkPos chunkPos) {
        // This returns the cached array itself, so writing into it changes the cache.
        return chunkColors.get(chunkPos);
    }
    
    /**
     * Gets the color for a specific block within a chunk
     * @param chunkPos The position of the chunk
     * @param localX Local X position within chunk (0-15)
     * @param localZ Local Z position within chunk (0-15)
     * @return Color for the block or default color if not cached
     */
    public static int getBlockColor(ChunkPos chunkPos, int localX, int localZ) {
        int[] colors = getChunkColors(chunkPos);
        if (colors == null || localX < 0 || localX >= CHUNK_SIZE || localZ < 0 || localZ >= CHUNK_SIZE) {
            // Out-of-range coordinates and uncached chunks both give the same opaque gray.
            return 0xFF808080; // Default gray
        }
        
        return colors[localZ * CHUNK_SIZE + localX];
    }
    
    /**
     * Checks if a chunk is in the cache
     * @param chunkPos The position of the chunk
     * @return True if the chunk is cached
     */
    public static boolean isChunkCached(ChunkPos chunkPos) {
        return chunkColors.containsKey(chunkPos);
    }
    
    /**
     * Clears the chunk cache
     */
    public static void clearCache() {
        chunkColors.clear();
    }
    
    /**
     * Gets the current size of the cache
     * @return Number of chunks in the cache
     */
    public static int getCacheSize() {
        return chunkColors.size();
    }
    
    /**
     * Scans chunks around a player position
     * @param level The game level
     * @param playerX Player X position
     * @param playerZ Player Z position
     * @param radius Radius in chunks to scan
     */
    public static void scanAroundPlayer(Level level, int playerX, int playerZ, int radius) {
        // An arithmetic shift rounds toward negative infinity: -1 >> 4 is -1 and -17 >> 4 is -2,
        // where division by 16 would give 0 and -1.
        int chunkX = playerX >> 4; // Divide by 16 to get chunk coordinates
        int chunkZ = playerZ >> 4;
        
        // Ensure our cache can handle the number of chunks we're about to scan
        int currentLimit = Math.max(CACHE_SIZE_LIMIT, (radius * 2 + 1) * (radius * 2 + 1) * 2);
        
        // Scan chunks in a square pattern around the player
        for (int x = chunkX - radius; x <= chunkX + radius; x++) {
            for (int z = chunkZ - radius; z <= chunkZ + radius; z++) {
                ChunkPos chunkPos = new ChunkPos(x, z);
                
                // Only scan loaded chunks that are not cached yet
                if (level.hasChunk(x, z) && !isChunkCached(chunkPos)) {
                    // With radius 10 the square holds 21 * 21 = 441 chunks, doubled is 882, so the
                    // limit stays 1000. scanChunk clears at the same limit for these chunks.
                    if (chunkColors.size() >= currentLimit) {
                        // If we're approaching the cache limit, clear it
                        chunkColors.clear();
                    }
                    
                    // Try to get the chunk if it's loaded
                    try {
                        // A chunk that throws here stays uncached and is tried again on the next
                        // call.
                        ChunkAccess chunk = level.getChunk(x, z);
                        scanChunk(level, chunk, currentLimit);
                    } catch (Exception e) {
                        // Chunk not loaded, skip
                    }
                }
            }
        }
    }
}
