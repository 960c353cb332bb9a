// Stand-in for NeoForge, written for this mod's build; not NeoForge's code.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    /**
     * Posted at the end of each server tick.
     */
    public static class Post extends ServerTickEvent {
    }
}
