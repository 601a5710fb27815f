// Stand-in for Forge's EventBus: calls each registered object's @ForgeSubscribe methods whose event type fits.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1) listeners.add(new Object[] { target, m });
        }
        Loader.record("event handler", target.getClass().getSimpleName());
    }

    /** Posts the event to every fitting handler; returns false always; a handler's setCanceled is not reported back. */
    public boolean post(Event event) {
        // In registration order; Forge orders by priority and skips canceled events for some
        // handlers.
        for (Object[] l : listeners) {
            Method m = (Method) l[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(l[0], event);
            } catch (Exception e) {
                throw new RuntimeException("Event handler failed: " + m, e);
            }
        }
        return false;
    }

    public void unregister(Object target) {
        for (java.util.Iterator<Object[]> i = listeners.iterator(); i.hasNext();)
            if (i.next()[0] == target) i.remove();
    }
}
