// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.client;

/**
 * The account signed in to the client.
 */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
