/*
 * What the shared API logic needs from a game platform: configuration values, logging,
 * broadcasting and console commands.
 */
package eu.mc.sync.platform;

public interface PlatformAdapter {

    String getApiToken();

    void logInfo(String message);

    void logSevere(String message);

    void broadcast(String message);

    boolean getDevMode();

    String getUpdateMode();

    String getCommandMode();

    String getAllowedCommands();

    CommandOutcome executeConsoleCommand(String command);
}
