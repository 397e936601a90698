package app.bookmark;

import app.headers.Tracker;
import dagger.internal.Provider;

/**
 * Each get() builds a fresh BookmarkStore with its own open Realm, which the caller must close.
 */
public final class BookmarkStoreFactory implements Provider {

    private final Provider provider;

    private BookmarkStoreFactory(Provider provider) {
        this.provider = provider;
    }

    public static BookmarkStoreFactory of(Provider provider) {
        return new BookmarkStoreFactory(provider);
    }

    public static BookmarkStore newStore(Tracker tracker) {
        return new BookmarkStore(tracker);
    }

    @Override
    public BookmarkStore get() {
        // The wrapped provider must yield a Tracker; anything else fails with ClassCastException.
        return newStore((Tracker) this.provider.get());
    }
}
