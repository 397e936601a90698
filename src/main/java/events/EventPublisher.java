package events;

import com.google.firebase.events.Event;

/** Hands events on to their registered subscribers. */
public interface EventPublisher {
    void post(Event event);
}
