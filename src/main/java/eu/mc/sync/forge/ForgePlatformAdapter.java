/*
 * Gives the core its settings from mc-sync.properties in Forge's config directory, log output
 * through one log4j logger, and two actions on the running server: broadcasting text and running
 * console commands. The config is loaded in the constructor, before any server exists. The server
 * is attached later through setServer. Until then, broadcast does nothing and command execution
 * returns a failure message. The settings getters delegate straight to FileConfig.
 */
package eu.mc.sync.forge;

import eu.mc.sync.config.FileConfig;
import eu.mc.sync.platform.CommandOutcome;
import eu.mc.sync.platform.MainThread;
import eu.mc.sync.platform.PlatformAdapter;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Platform adapter for Minecraft Forge.
 *
 * Settings are read from a {@code mc-sync.properties} file in the config directory.
 * Broadcasts are sent to every player.
 */
public class ForgePlatformAdapter implements PlatformAdapter {

    private static final Logger LOGGER = LogManager.getLogger("MC-Sync");

    private final FileConfig config;
    /**
     * Null until the entry point calls setServer; it is not final because it is attached after
     * construction.
     */
    private MinecraftServer server;

    public ForgePlatformAdapter() {
        // Problems met while loading or creating the file are passed to LOGGER.error rather than
        // thrown from here.
        this.config = FileConfig.loadOrCreate(
                FMLPaths.CONFIGDIR.get().resolve("mc-sync.properties"),
                LOGGER::error
        );
    }

    void setServer(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public String getApiToken() {
        return this.config.getApiToken();
    }

    @Override
    public void logInfo(String message) {
        LOGGER.info(message);
    }

    @Override
    public void logSevere(String message) {
        LOGGER.error(message);
    }

    @Override
    public void broadcast(String message) {
        // Reading the field once into a local means the null check and the send below use the same
        // reference.
        MinecraftServer current = this.server;
        // When no server is attached or m_6846_() returns null, the broadcast is dropped silently
        // instead of throwing.
        if (current == null || current.m_6846_() == null) {
            return;
        }
        current.m_6846_().m_240416_(Component.m_237113_(message), false);
    }

    @Override
    public boolean getDevMode() {
        return this.config.isDevMode();
    }

    @Override
    public String getUpdateMode() {
        return this.config.getUpdateMode();
    }

    @Override
    public String getCommandMode() {
        return this.config.getCommandMode();
    }

    @Override
    public String getAllowedCommands() {
        return this.config.getAllowedCommands();
    }

    @Override
    public CommandOutcome executeConsoleCommand(String command) {
        // As in broadcast, a local copy keeps the check and the dispatch on one reference.
        MinecraftServer current = this.server;
        if (current == null) {
            return CommandOutcome.failed("The Minecraft server is not running right now.");
        }
        // The command is dispatched as the server console on the server thread.
        return MainThread.call(
                current::execute,
                () -> {
                    current.m_129892_().m_230957_(current.m_129893_(), command);
                    // Success is reported whenever the dispatch returns without throwing; the
                    // value m_230957_ returns is not inspected.
                    return CommandOutcome.of(true);
                },
                10
        );
    }
}
