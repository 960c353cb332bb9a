// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.client.gui;

/**
 * A monospaced font of 6 px per character, about the size of the game's.
 */
public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10);

    public int width(String text) {
        return text.length() * 6;
    }
}
