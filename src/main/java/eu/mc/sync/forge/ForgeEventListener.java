/*
 * Each handler turns one Forge event into a platform-neutral event and passes it directly to the
 * matching McSyncCommon method on the single core given at construction. The join, quit, death and
 * advancement handlers act only when the entity is a ServerPlayer and ignore all other entities.
 * Chat is forwarded without that check, using the username and message text that the event itself
 * reports. Each outgoing event carries the player as the plain string form of player.m_7755_().
 */
package eu.mc.sync.forge;

import eu.mc.sync.logic.McSyncCommon;
import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;
import eu.mc.sync.logic.model.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Translates Forge events into the platform-neutral events consumed by {@link McSyncCommon}.
 * Registered only once the server has started and the common instance exists.
 */
public class ForgeEventListener {

    /**
     * Shared with the entry point, which owns this core's lifecycle and unregisters this listener
     * before shutting the core down.
     */
    private final McSyncCommon common;

    public ForgeEventListener(McSyncCommon common) {
        this.common = common;
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            this.common.onJoin(new PlayerJoinEvent(player.m_7755_().getString()));
        }
    }

    @SubscribeEvent
    public void onPlayerQuit(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            this.common.onQuit(new PlayerQuitEvent(player.m_7755_().getString()));
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // LivingDeathEvent fires for every living entity, so this check limits death forwarding to
        // players.
        if (event.getEntity() instanceof ServerPlayer player) {
            // The damage source builds the message for this specific player, and it is flattened
            // to plain text before it leaves Forge types.
            String deathMessage = event.getSource().m_6157_(player).getString();
            this.common.onDeath(new PlayerDeathEvent(player.m_7755_().getString(), deathMessage));
        }
    }

    @SubscribeEvent
    public void onChat(ServerChatEvent event) {
        // The message component is reduced to its plain string, so any formatting in the chat line
        // is not passed on.
        this.common.onChat(new ChatEvent(event.getUsername(), event.getMessage().getString()));
    }

    @SubscribeEvent
    public void onAdvancement(AdvancementEvent.AdvancementEarnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The advancement is identified by the toString() of its f_291758_() value, not by a
            // display title.
            String advancementKey = event.getAdvancement().f_291758_().toString();
            this.common.onAdvancement(new PlayerAdvancementDoneEvent(player.m_7755_().getString(), advancementKey));
        }
    }
}
