/*
 * Runs a small HTTP API on port 25580 beside the game server, guarded by a bearer token from the
 * platform. While the API runs in poll mode, game events passed to the on* methods are stored as
 * text lines, and /events returns and empties them. /broadcast sends the request body to players,
 * and /command runs it as a console command when the command mode allows it. Events are kept only
 * between a successful init and shutdown.
 */
package eu.mc.sync.logic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;
import eu.mc.sync.logic.model.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;
import eu.mc.sync.platform.CommandOutcome;
import eu.mc.sync.platform.PlatformAdapter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Serves the MC-Sync API: kept game events, broadcasts and console commands.
 */
public class McSyncCommon {

    private final PlatformAdapter platform;
    /**
     * Game threads append here while the HTTP handler reads; the synchronized block in handle
     * locks this same object, so no line is lost between the read and the clear.
     */
    private final StringBuffer events = new StringBuffer();
    private HttpServer server;

    public McSyncCommon(PlatformAdapter platform) {
        this.platform = platform;
    }

    public void init() {
        // With an empty token, server stays null, so no port opens and keep drops every event.
        if (this.platform.getApiToken().isEmpty()) {
            this.platform.logSevere("No apiToken in mc-sync.properties: the MC-Sync API stays closed.");
            return;
        }
        try {
            this.server = HttpServer.create(new InetSocketAddress(25580), 0);
            this.server.createContext("/", this::handle);
            this.server.start();
            this.platform.logInfo("MC-Sync API listening on port 25580.");
        } catch (IOException e) {
            this.platform.logSevere("Could not open the MC-Sync API: " + e);
        }
    }

    public void shutdown() {
        if (this.server != null) {
            this.server.stop(0);
            this.server = null;
        }
    }

    public void onJoin(PlayerJoinEvent event) {
        keep(event);
    }

    public void onQuit(PlayerQuitEvent event) {
        keep(event);
    }

    public void onDeath(PlayerDeathEvent event) {
        keep(event);
    }

    public void onChat(ChatEvent event) {
        keep(event);
    }

    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        keep(event);
    }

    /**
     * Each record's toString becomes one line, e.g. PlayerJoinEvent[playerName=p1]; events are
     * dropped unless the server runs and update mode is poll.
     */
    private void keep(Record event) {
        if (this.server != null && "poll".equals(this.platform.getUpdateMode())) {
            this.events.append(event).append('\n');
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (this.platform.getDevMode()) {
            this.platform.logInfo(path + " " + body);
        }
        CommandOutcome outcome;
        // The header must equal "Bearer " plus the token exactly; a missing header gives null and
        // also fails.
        if (!("Bearer " + this.platform.getApiToken()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            outcome = CommandOutcome.failed("Wrong API token.");
        } else if (path.equals("/events")) {
            synchronized (this.events) {
                outcome = new CommandOutcome(true, this.events.toString());
                this.events.setLength(0);
            }
        } else if (path.equals("/broadcast")) {
            this.platform.broadcast(body);
            outcome = CommandOutcome.of(true);
        } else if (path.equals("/command") && isAllowed(body)) {
            outcome = this.platform.executeConsoleCommand(body);
        } else {
            outcome = CommandOutcome.failed("Refused: " + path + " " + body);
        }
        byte[] reply = outcome.message().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(outcome.success() ? 200 : 403, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private boolean isAllowed(String command) {
        String mode = this.platform.getCommandMode();
        // && binds tighter than ||, so "all" allows any command; "allowlist" checks the first
        // word, e.g. "give p1 stone" checks "give" against the untrimmed comma-split list; other
        // modes allow nothing.
        return mode.equals("all") || mode.equals("allowlist")
                && Arrays.asList(this.platform.getAllowedCommands().split(",")).contains(command.split(" ")[0]);
    }
}
