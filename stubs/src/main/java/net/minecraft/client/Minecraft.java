// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The client. In single-player its level is the integrated server's overworld itself.
 */
public class Minecraft {
    private static Minecraft instance;

    // The window at GUI scale 1
    public final int width = 854;
    public final int height = 480;
    public final Font font = new Font();
    public Player player;
    public Level level;
    public Screen screen;
    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
