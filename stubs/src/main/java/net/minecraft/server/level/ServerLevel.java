// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final Set<ChunkPos> forcedChunks = new HashSet<>();

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    /**
     * Adds or drops the chunk's force ticket; a forced chunk is loaded now and stays loaded.
     * Returns whether the ticket changed.
     */
    public boolean setChunkForced(int x, int z, boolean add) {
        if (!add) {
            return forcedChunks.remove(new ChunkPos(x, z));
        }
        getChunk(x, z);
        return forcedChunks.add(new ChunkPos(x, z));
    }

    /**
     * Unloads the chunk as the server does when no player is near, unless it is forced.
     */
    @Override
    public void unloadChunk(int x, int z) {
        if (!forcedChunks.contains(new ChunkPos(x, z))) {
            super.unloadChunk(x, z);
        }
    }
}
