// Stand-in for Minecraft's server; main plays Forge and turns console lines into player actions.
package net.minecraft.server;

import eu.mc.sync.forge.ForgeEntrypoint;

import java.util.Scanner;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {

    /**
     * Runs the task at once on the calling thread; Minecraft's server queues tasks sent from other
     * threads to run on its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public MinecraftServer m_6846_() {
        return this;
    }

    public MinecraftServer m_129892_() {
        return this;
    }

    public void m_240416_(Component message, boolean overlay) {
        System.out.println("[to all players] " + message.getString());
    }

    public String m_129893_() {
        return "console";
    }

    public void m_230957_(String source, String command) {
        System.out.println("[" + source + "] /" + command);
    }

    public static void main(String[] args) throws Exception {
        new ForgeEntrypoint();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer()));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = (console.nextLine() + "  ").split(" ", 3);
            ServerPlayer player = new ServerPlayer(Component.m_237113_(words[1]));
            String rest = words[2].strip();
            MinecraftForge.EVENT_BUS.post(switch (words[0]) {
                case "join" -> new PlayerEvent.PlayerLoggedInEvent(player);
                case "quit" -> new PlayerEvent.PlayerLoggedOutEvent(player);
                case "chat" -> new ServerChatEvent(words[1], Component.m_237113_(rest));
                case "death" -> new LivingDeathEvent(player, new LivingDeathEvent.Cause(rest));
                case "advancement" -> new AdvancementEvent.AdvancementEarnEvent(player, new AdvancementEvent.Advancement(rest));
                default -> words[0];
            });
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
