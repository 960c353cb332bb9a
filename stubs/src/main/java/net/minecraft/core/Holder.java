// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.core;

public interface Holder<T> {
    T value();
}
