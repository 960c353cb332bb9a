// Stand-in for NeoForge, written for this mod's build; not NeoForge's code.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStoppingEvent extends Event {
}
