// Stand-in for NeoForge, written for this mod's build; not NeoForge's code.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
