// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.level.material;

public class MapColor {
    // RGB, with no alpha byte
    public final int col;

    public MapColor(int col) {
        this.col = col;
    }
}
