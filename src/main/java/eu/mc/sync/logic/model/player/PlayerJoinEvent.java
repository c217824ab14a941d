/*
 * Immutable value holding the name of a joining player.
 */
package eu.mc.sync.logic.model.player;

public record PlayerJoinEvent(String playerName) {
}
