// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.resources;

/**
 * Names a registry; two keys are the same only if they are the same object.
 */
public class ResourceKey<T> {
}
