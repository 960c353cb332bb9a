// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, T value) {
        keys.put(value, key);
    }

    /**
     * Returns null for a value that was never registered.
     */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
