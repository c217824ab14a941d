/*
 * Immutable pair of player name and advancement key.
 */
package eu.mc.sync.logic.model.player;

public record PlayerAdvancementDoneEvent(String playerName, String advancementKey) {
}
