// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.MapColor;

public class BlockState {
    private final MapColor mapColor;

    public BlockState(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    public boolean isAir() {
        return this == Blocks.AIR;
    }

    public MapColor getMapColor(Level level, BlockPos pos) {
        return mapColor;
    }
}
