// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public record ServerPlayer(Component m_7755_) {
}
