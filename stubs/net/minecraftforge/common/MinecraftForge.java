// Stand-in for Forge's event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {

    public static final MinecraftForge EVENT_BUS = new MinecraftForge();

    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void register(Object listener) {
        this.listeners.add(listener);
    }

    public void unregister(Object listener) {
        this.listeners.remove(listener);
    }

    /**
     * Accepts any object and returns nothing, unlike Forge, whose post takes an Event and returns
     * whether it was cancelled.
     */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object listener : this.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
