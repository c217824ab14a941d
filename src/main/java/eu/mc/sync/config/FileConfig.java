/*
 * Reads the mod's settings from a properties file, first writing a file of defaults when none
 * exists, and returns them as one immutable record. A read or write failure is passed to the given
 * log callback instead of being thrown. Settings the file does not supply fall back to the same
 * defaults.
 */
package eu.mc.sync.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Consumer;

public record FileConfig(String getApiToken, boolean isDevMode, String getUpdateMode, String getCommandMode,
                         String getAllowedCommands) {

    private static final String DEFAULTS =
            "apiToken=\ndevMode=false\nupdateMode=poll\ncommandMode=none\nallowedCommands=\n";

    public static FileConfig loadOrCreate(Path file, Consumer<String> errorLog) {
        Properties properties = new Properties();
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, DEFAULTS);
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            }
        } catch (IOException e) {
            errorLog.accept("Could not read " + file + ": " + e);
        }
        return new FileConfig(properties.getProperty("apiToken", ""),
                Boolean.parseBoolean(properties.getProperty("devMode")),
                properties.getProperty("updateMode", "poll"),
                properties.getProperty("commandMode", "none"),
                properties.getProperty("allowedCommands", ""));
    }
}
