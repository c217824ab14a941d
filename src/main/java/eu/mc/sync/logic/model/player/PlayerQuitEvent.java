/*
 * Immutable value holding the name of a leaving player.
 */
package eu.mc.sync.logic.model.player;

public record PlayerQuitEvent(String playerName) {
}
