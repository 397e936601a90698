package app.di;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

/** A {@link Provider} of an unmodifiable set whose content may be modified over time. */
class ProvidedSet implements Provider {
    /**
     * Pending providers before the first get; null after draining.
     */
    private volatile Set contributions;
    /**
     * Null until the first get. After that, new contributions are resolved straight into it.
     */
    private volatile Set result = null;

    ProvidedSet(Collection contributions) {
        // Copies the given providers into a concurrent set. Later changes to the argument don't
        // reach it, and duplicate providers collapse to one.
        this.contributions = Collections.newSetFromMap(new ConcurrentHashMap());
        this.contributions.addAll(contributions);
    }

    static ProvidedSet fromCollection(Collection contributions) {
        return new ProvidedSet(contributions);
    }

    /** Drains the contributions and places them into the result set, dropping the
    contributions reference when finished. */
    private synchronized void drainContributions() {
        // Each pending provider is called exactly once here. If one throws, result is already set,
        // so later get calls return the partly filled set without draining again.
        Iterator iterator = contributions.iterator();
        while (iterator.hasNext()) {
            result.add(((Provider) iterator.next()).get());
        }
        contributions = null;
    }

    /** Adds a contribution provider to the provided set. */
    synchronized void addContribution(Provider contribution) {
        // Before the first get the provider is only stored. After it, draining has already run, so
        // the provider is called at once.
        if (result == null) {
            contributions.add(contribution);
        }
        else{
            result.add(contribution.get());
        }
    }

    @Override
    public Set get() {
        // Double-checked so that calls after draining has ended skip the lock; a call made while
        // another drains waits for it.
        if (contributions != null) {
            synchronized (this) {
                Set interim = result;
                if (interim == null) {
                    interim = Collections.newSetFromMap(new ConcurrentHashMap());
                    result = interim;
                    drainContributions();
                }
            }
        }
        // A read-only view of the live set, so values added later through addContribution also
        // show up in views already returned.
        return Collections.unmodifiableSet(result);
    }
}
