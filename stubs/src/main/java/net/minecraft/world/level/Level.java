// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * A world from y = -64 to 319 with one biome. Blocks that were never set come from a flat
 * terrain: bedrock at the bottom, stone up to y = 59, dirt up to 62 and grass at 63.
 */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private Biome biome;

    public int getMaxBuildHeight() {
        return 320;
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.getY();
        if (y < getMinBuildHeight() || y > 63) {
            return Blocks.AIR;
        }
        return y == getMinBuildHeight() ? Blocks.BEDROCK : y < 60 ? Blocks.STONE : y < 63 ? Blocks.DIRT : Blocks.GRASS_BLOCK;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean hasChunk(int x, int z) {
        return chunks.containsKey(new ChunkPos(x, z));
    }

    /**
     * Loads the chunk if it is not loaded yet.
     */
    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), LevelChunk::new);
    }

    public void unloadChunk(int x, int z) {
        chunks.remove(new ChunkPos(x, z));
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return () -> biome;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
