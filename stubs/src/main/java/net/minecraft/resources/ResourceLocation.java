// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.resources;

public class ResourceLocation {
    private final String path;

    private ResourceLocation(String path) {
        this.path = path;
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation(path);
    }

    public String getPath() {
        return path;
    }
}
