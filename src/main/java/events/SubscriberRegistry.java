package events;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

/** Keeps the subscribers for each event class. */
public interface SubscriberRegistry {
    /** Registers a subscriber for events of the given class, delivered on the executor. */
    void register(Class eventClass, Executor executor, EventHandler subscriber);
}
