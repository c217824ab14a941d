// Stand-in for Forge's advancement event.
package net.minecraftforge.event.entity.player;

public class AdvancementEvent {

    public record AdvancementEarnEvent(Object getEntity, Advancement getAdvancement) {
    }

    public record Advancement(String f_291758_) {
    }
}
