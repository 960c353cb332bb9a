// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/**
 * A loaded chunk. Its blocks are kept by its level.
 */
public class LevelChunk extends ChunkAccess {
    public LevelChunk(ChunkPos pos) {
        super(pos);
    }
}
