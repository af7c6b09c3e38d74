// Stand-in for Forge's EventBus implementation, not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            // Methods whose static modifier does not match are skipped silently here, while
            // Forge's bus throws, because it needs static methods for a class and instance methods
            // for an object.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            listeners.add(e -> { if (type.isInstance(e)) try { m.invoke(isClass ? null : target, e); } catch (ReflectiveOperationException x) { throw rethrow(x); } });
        }
    }

    // The lambda's event type is unknown: a cast failure at its entry (the top visible frame is ours) means another type.
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(e -> {
            try { ((Consumer<Event>) consumer).accept(e); } catch (ClassCastException x) {
                String top = x.getStackTrace()[0].getClassName();
                if (!top.equals(EventBus.class.getName()) && !top.contains("$$Lambda")) throw x;
            }
        });
    }

    public boolean post(Event event) {
        for (Consumer<Event> l : listeners) if (!event.isCanceled()) l.accept(event);
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    public static <X extends Throwable> RuntimeException rethrow(Throwable t) throws X { throw (X) (t instanceof InvocationTargetException i ? i.getCause() : t); }
}
