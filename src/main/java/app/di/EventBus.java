package app.di;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import events.SubscriberRegistry;
import com.google.firebase.components.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Registry and publisher for events. */
class EventBus implements SubscriberRegistry, Publisher {
    /**
     * Maps each event class to a ConcurrentHashMap from subscriber to its executor. Changed only
     * under this object's lock.
     */
    private final Map subscribers = new HashMap<>();
    private final Executor executor;
    /**
     * Non-null while events are being queued. flushQueue sets it to null once, and from then on
     * publish dispatches directly.
     */
    private Queue eventQueue = new ArrayDeque<>();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    /**
     * Calls handle on the caller's thread. The entry key must be an EventHandler; any other key
     * type fails with ClassCastException.
     */
    public static void dispatch(Map.Entry entry, Event event) {
        EventHandler handler = (EventHandler) entry.getKey();
        handler.handle(event);
    }

    /** The registry entries for the event's class; empty when nothing registered for it. */
    private synchronized Set findSubscribers(Event event) {
        Map classSubscribers = (Map) subscribers.get(event.getType());
        return classSubscribers == null ? Collections.emptySet() : classSubscribers.entrySet();
    }

    /** Registers a subscriber with a non-null executor. */
    @Override
    public synchronized void register(Class eventClass, Executor executor, EventHandler subscriber) {
        Preconditions.checkNotNull(eventClass);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);

        // The per-class map is created on first registration. Registering the same subscriber
        // again for a class replaces its executor, so each subscriber appears at most once per
        // class.
        if (!subscribers.containsKey(eventClass)) {
            subscribers.put(eventClass, new ConcurrentHashMap<>());
        }

        ((ConcurrentHashMap)subscribers.get(eventClass)).put(subscriber, executor);
    }

    /** Ends queueing of events and walks the events that were queued until now. */
    void flushQueue() {
        // The queue is taken and cleared under the lock but walked outside it. Posts made during
        // the walk no longer enqueue, and a second call finds null and does nothing.
        Queue copy = null;
        synchronized (this) {
            if (eventQueue != null) {
                copy = eventQueue;
                eventQueue = null;
            }
        }
        if (copy != null) {
            // ArrayDeque iterates from head to tail, so queued events are visited in posting
            // order.
            for (Object queued : copy) {
                publish((Event) queued);
            }
        }
    }

    @Override
    public void publish(Event event) {
        Preconditions.checkNotNull(event);
        // Checked under the same lock as the swap in flushQueue, so an event is either queued
        // before the swap or dispatched after it.
        synchronized (this) {
            if (eventQueue != null) {
                eventQueue.add(event);
                return;
            }
        }
        // Each matching subscriber gets its own task on the executor it registered with, and runs
        // outside this lock.
        for (Map.Entry entry : (Set<Map.Entry>) findSubscribers(event)) {
            ((Executor) entry.getValue()).execute(new DispatchTask(entry, event));
        }
    }
}
