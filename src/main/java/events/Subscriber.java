package events;

import com.google.firebase.events.Event;

/** Receives the events it was registered for. */
public interface Subscriber {
    /** Called on the executor the subscriber was registered with. */
    void handle(Event event);
}
