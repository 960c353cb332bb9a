// Stand-in for NeoForge, written for this mod's build; not NeoForge's code.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
