/*
 * Success flag and message of an API action; of supplies "Done." or "Failed.".
 */
package eu.mc.sync.platform;

public record CommandOutcome(boolean success, String message) {

    public static CommandOutcome of(boolean success) {
        return new CommandOutcome(success, success ? "Done." : "Failed.");
    }

    public static CommandOutcome failed(String message) {
        return new CommandOutcome(false, message);
    }
}
