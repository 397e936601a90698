package app.di;

import com.google.firebase.events.Event;

import java.util.Map;

/** Runnable that has the event bus deliver to the subscriber of one registry entry. */
public final class DispatchTask implements Runnable {
    /**
     * Registry entry: the key is the Subscriber, the value the Executor it was registered with.
     */
    public final Map.Entry entry;
    private final Event event;

    public DispatchTask(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        EventBus.dispatch(entry, event);
    }
}
