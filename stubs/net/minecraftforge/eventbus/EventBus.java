// Stand-in for Forge's EventBus implementation, not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    // type == null: a lambda whose event type is unknown; it is tried and skipped on a cast failure.
    private record Listener(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> call, Set<Class<?>> rejected) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            m.setAccessible(true);
            Object recv = isClass ? null : target;
            add(new Listener(target, m.getParameterTypes()[0], s.priority(), s.receiveCanceled(), e -> invoke(m, recv, e), null));
        }
    }

    private static void invoke(Method m, Object recv, Event e) {
        try {
            m.invoke(recv, e);
        } catch (InvocationTargetException ex) {
            Throwable t = ex.getCause();
            if (t instanceof RuntimeException r) throw r;
            if (t instanceof Error err) throw err;
            throw new RuntimeException(t);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public synchronized void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = null;
        for (Method m : consumer.getClass().getMethods())
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge()
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) type = m.getParameterTypes()[0];
        add(new Listener(consumer, type, priority, false, (Consumer<Event>) consumer, type == null ? Collections.synchronizedSet(new HashSet<>()) : null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(consumer, eventType, priority, receiveCanceled, (Consumer<Event>) consumer, null));
    }

    private void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
            } else if (!l.rejected.contains(event.getClass())) {
                tryLazy(l, event);
            }
        }
        return event.isCanceled();
    }

    // A cast failure at the lambda's entry (its frame is hidden, so the top frame is this method) means
    // the lambda takes another event type; a ClassCastException from inside its body is rethrown.
    private static void tryLazy(Listener l, Event event) {
        try {
            l.call.accept(event);
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            boolean atEntry = st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName())
                    || st[0].getClassName().contains("$$Lambda"));
            if (!atEntry) throw ex;
            l.rejected.add(event.getClass());
        }
    }
}
