// Stand-in for Forge's server starting event.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public record ServerStartingEvent(MinecraftServer getServer) {
}
