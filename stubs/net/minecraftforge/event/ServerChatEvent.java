// Stand-in for Forge's chat event.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;

public record ServerChatEvent(String getUsername, Component getMessage) {
}
