/*
 * Each get() pulls a Tracker from the wrapped provider and builds a new BookmarkStore, so every
 * call opens its own Realm, which the caller must close.
 */
package app.bookmark;

import app.headers.Tracker;
import dagger.internal.Provider;

public final class BookmarkStoreFactory implements Provider {

    private final Provider trackerProvider;

    private BookmarkStoreFactory(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static BookmarkStoreFactory of(Provider trackerProvider) {
        return new BookmarkStoreFactory(trackerProvider);
    }

    public static BookmarkStore newStore(Tracker tracker) {
        return new BookmarkStore(tracker);
    }

    @Override
    public BookmarkStore get() {
        return newStore((Tracker) this.trackerProvider.get());
    }
}
