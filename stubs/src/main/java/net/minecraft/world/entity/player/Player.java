// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Player {
    private final GameProfile gameProfile;
    private BlockPos position = new BlockPos(0, 0, 0);

    public Player(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Component getName() {
        return Component.literal(gameProfile.getName());
    }

    public BlockPos blockPosition() {
        return position;
    }

    public void setPos(int x, int y, int z) {
        position = new BlockPos(x, y, z);
    }

    /**
     * Shows the message in the chat, which the stand-in game prints.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[CHAT] " + message.getString());
    }
}
