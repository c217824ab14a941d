/*
 * Immutable pair of player name and death message text.
 */
package eu.mc.sync.logic.model.player;

public record PlayerDeathEvent(String playerName, String deathMessage) {
}
