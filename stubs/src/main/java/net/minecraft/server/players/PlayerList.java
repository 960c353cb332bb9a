// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerPlayer;

/**
 * The players online and the operators.
 */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<GameProfile> ops = new HashSet<>();

    /**
     * Only adds the player to the list; the game's method also takes a connection and sets up the
     * player's session.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) {
            if (player.getGameProfile().getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public void op(GameProfile profile) {
        ops.add(profile);
    }

    public boolean isOp(GameProfile profile) {
        return ops.contains(profile);
    }
}
