/*
 * Keeps the user's document and manufacturer bookmarks in a Realm that is opened from
 * App.bookmarksConfig when the store is built and released by close(). A toggle queries by key,
 * then either deletes every matching row or inserts the given object, each in its own write
 * transaction. Every add or remove first reports the object to the Tracker. Realm instances are
 * bound to the thread that opened them, so a store belongs on that thread until close().
 */
package app.bookmark;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;

import app.headers.Tracker;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import logging.Logger;

public class BookmarkStore {

    /**
     * Held for the store's lifetime; the query results returned below are live views that stop
     * being usable after close().
     */
    private final Realm realm;
    private final Tracker tracker;

    public BookmarkStore(Tracker tracker) {
        this.tracker = tracker;
        this.realm = Realm.getInstance(App.bookmarksConfig);
    }

    public void close() {
        Logger.debug("close");

        realm.close();
    }

    /**
     * Returns true when the bookmark exists afterwards: an existing documentId/subsectionId pair
     * is deleted, and a successful delete gives false; otherwise the object is inserted, giving
     * true. Matching uses only the two ids, not object identity.
     */
    public boolean toggleBookmark(Bookmark bookmark) {
        Logger.info("Flipping bookmark: %d/%d", bookmark.documentId(), bookmark.subsectionId());

        RealmResults<Bookmark> bookmarks = queryBookmarks(bookmark.documentId(), bookmark.subsectionId());

        if (!bookmarks.isEmpty()) {
            return !removeBookmark(bookmark);
        }

        return addBookmark(bookmark) != null;
    }

    public boolean toggleManufacturerBookmark(ManufacturerBookmark manufacturerBookmark) {
        Logger.info("Flipping manufacturer bookmark: %d", manufacturerBookmark.manufacturerId());

        RealmResults<ManufacturerBookmark> manufacturerBookmarks = queryManufacturerBookmarks(manufacturerBookmark.manufacturerId());

        if (!manufacturerBookmarks.isEmpty()) {
            return !removeManufacturerBookmark(manufacturerBookmark);
        }

        return addManufacturerBookmark(manufacturerBookmark) != null;
    }

    public RealmResults<Bookmark> queryBookmarks(int documentId, int subsectionId) {
        return realm.where(Bookmark.class).equalTo("documentId", documentId).equalTo("subsectionId", subsectionId).findAll();
    }

    public RealmResults<Bookmark> allBookmarks() {
        return realm.where(Bookmark.class).findAll();
    }

    public RealmResults<ManufacturerBookmark> queryManufacturerBookmarks(int manufacturerId) {
        return realm.where(ManufacturerBookmark.class).equalTo("manufacturerId", manufacturerId).findAll();
    }

    public RealmResults<ManufacturerBookmark> allManufacturerBookmarks() {
        return realm.where(ManufacturerBookmark.class).findAll();
    }

    /**
     * The Tracker is told before the transaction opens, so it is notified even if the copy fails.
     * The returned object is the managed copy, not the argument.
     */
    public Bookmark addBookmark(Bookmark bookmark) {
        this.tracker.addBookmark(bookmark);

        realm.beginTransaction();
        bookmark = realm.copyToRealm(bookmark);
        realm.commitTransaction();

        Logger.info("Bookmark added: %d/%d", bookmark.documentId(), bookmark.subsectionId());

        return bookmark;
    }

    public ManufacturerBookmark addManufacturerBookmark(ManufacturerBookmark bookmark) {
        this.tracker.addManufacturerBookmark(bookmark);

        realm.beginTransaction();
        bookmark = realm.copyToRealm(bookmark);
        realm.commitTransaction();

        Logger.info("ManufacturerBookmark added: %d", bookmark.manufacturerId());

        return bookmark;
    }

    /**
     * Reading the ids of a managed object that has been deleted, or whose Realm is closed, would
     * throw, so such an object is refused with false. Unmanaged objects pass through and are
     * matched by their ids.
     */
    public boolean removeBookmark(Bookmark bookmark) {
        if (RealmObject.isManaged(bookmark) && !RealmObject.isValid(bookmark)) {
            return false;
        }

        this.tracker.removeBookmark(bookmark);

        Logger.info("Removing bookmark: %d/%d", bookmark.documentId(), bookmark.subsectionId());

        realm.beginTransaction();
        // Querying inside the transaction deletes every row with this pair, duplicates included.
        // When none exist, deleteAllFromRealm returns false and the warning below is logged.
        RealmResults<Bookmark> bookmarks = queryBookmarks(bookmark.documentId(), bookmark.subsectionId());
        boolean result = bookmarks.deleteAllFromRealm();
        realm.commitTransaction();

        if (result) {
            Logger.info("Bookmark removed");
        }

        if (!result) {
            Logger.warn("Bookmark remove failed");
        }

        return result;
    }

    public boolean removeManufacturerBookmark(ManufacturerBookmark bookmark) {
        if (RealmObject.isManaged(bookmark) && !RealmObject.isValid(bookmark)) {
            return false;
        }

        this.tracker.removeManufacturerBookmark(bookmark);

        Logger.info("Removing manufacturer bookmark: %d", bookmark.manufacturerId());

        realm.beginTransaction();
        RealmResults<ManufacturerBookmark> bookmarks = queryManufacturerBookmarks(bookmark.manufacturerId());
        boolean result = bookmarks.deleteAllFromRealm();
        realm.commitTransaction();

        if (result) {
            Logger.info("ManufacturerBookmark removed");
        }

        if (!result) {
            Logger.warn("ManufacturerBookmark remove failed");
        }

        return result;
    }
}
