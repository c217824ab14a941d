// Stand-in for Forge's game folders.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Relative to the working directory here; Forge gives the config folder under the game
     * directory.
     */
    public Path get() {
        return Path.of("config");
    }
}
