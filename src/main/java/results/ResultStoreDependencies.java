/*
 * Supplies ResultStore with searchable realm instances. The constructor is private, so
 * monitoring() is the only way to get one, and it holds no state: each open reads
 * App.searchableConfig afresh.
 */
package results;

import fi.galrevel.pf.App;

import io.realm.Realm;

/**
 * Where a ResultStore reads its suggestions from.
 */
public class ResultStoreDependencies {
    private ResultStoreDependencies() {
    }

    /**
     * Follows the app's searchable realm: its configuration is read on every open, so a store
     * keeps reading the live index after the realms were set up or moved.
     */
    public static ResultStoreDependencies monitoring() {
        return new ResultStoreDependencies();
    }

    /**
     * Each call opens its own instance, as suggestions are looked up on the filter's thread and a
     * Realm instance is bound to the thread that opened it. The caller closes it.
     */
    Realm openSearchables() {
        return Realm.getInstance(App.searchableConfig);
    }
}
