// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * The blocks the stand-in game knows, each with its map colour.
 */
public class Blocks {
    public static final BlockState AIR = new BlockState(new MapColor(0x000000));
    public static final BlockState BEDROCK = new BlockState(new MapColor(0x707070));
    public static final BlockState STONE = new BlockState(new MapColor(0x707070));
    public static final BlockState DIRT = new BlockState(new MapColor(0x976D4D));
    public static final BlockState GRASS_BLOCK = new BlockState(new MapColor(0x7FB238));
    public static final BlockState SAND = new BlockState(new MapColor(0xF7E9A3));
    public static final BlockState WATER = new BlockState(new MapColor(0x4040FF));
    public static final BlockState SNOW_BLOCK = new BlockState(new MapColor(0xFFFFFF));
}
