/*
 * Immutable pair of a chat sender's username and message text.
 */
package eu.mc.sync.logic.model.chat;

public record ChatEvent(String username, String message) {
}
