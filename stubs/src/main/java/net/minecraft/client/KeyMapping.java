// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.client;

/**
 * A named key binding. Each press of its key counts one click until consumeClick takes it.
 */
public class KeyMapping {
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public void click(int pressedKey) {
        if (pressedKey == key) {
            clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
