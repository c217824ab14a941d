/*
 * Builds the platform adapter and the shared McSyncCommon core when the server starts, attaching
 * the adapter to the live server. It registers the event listener only after the core is
 * initialised. On stop it unregisters the listener, shuts the core down and clears it, so the
 * common field also records whether a start has happened.
 */
package eu.mc.sync.forge;

import eu.mc.sync.logic.McSyncCommon;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wires the mod into Forge's server lifecycle.
 */
@Mod("mcsync")
public class ForgeEntrypoint {

    private McSyncCommon common;
    private ForgeEventListener listener;

    public ForgeEntrypoint() {
        // Register ourselves so the server-lifecycle events below are received.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        ForgePlatformAdapter adapter = new ForgePlatformAdapter();
        adapter.setServer(event.getServer());
        this.common = new McSyncCommon(adapter);
        this.common.init();
        // Registering after init() means no game event can reach the core before it is ready; the
        // listener is kept so the same instance can be unregistered later.
        MinecraftForge.EVENT_BUS.register(this.listener = new ForgeEventListener(this.common));
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Skips teardown if the server never started or teardown already ran, since common is null
        // in both cases.
        if (this.common != null) {
            MinecraftForge.EVENT_BUS.unregister(this.listener);
            this.common.shutdown();
            this.common = null;
        }
    }
}
