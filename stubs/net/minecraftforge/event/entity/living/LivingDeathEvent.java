// Stand-in for Forge's death event.
package net.minecraftforge.event.entity.living;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record LivingDeathEvent(Object getEntity, Cause getSource) {

    public record Cause(String how) {

        /**
         * Joins name and cause as plain text; Minecraft builds a translatable message.
         */
        public Component m_6157_(ServerPlayer victim) {
            return Component.m_237113_(victim.m_7755_().getString() + " " + this.how);
        }
    }
}
