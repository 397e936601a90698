/*
 * Robolectric tests of BookmarkStore against the app's bookmarks realm. They cover toggling,
 * persistence across a close and reopen, removal of all rows sharing ids, and manufacturer
 * bookmarks. Each test gets its own store, built after a realm initialisation and closed
 * afterwards.
 */
package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.headers.Tracker;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BookmarkStoreTest {

    /** Tracks nothing; every call returns the tracker itself. */
    private static final Tracker TRACKER = (Tracker) Proxy.newProxyInstance(Tracker.class.getClassLoader(),
            new Class<?>[]{Tracker.class}, (proxy, method, args) -> proxy);

    private BookmarkStore store;

    @Before
    public void openStore() {
        // The bookmarks configuration is cleared just before initRealmIfNeeded runs, so each
        // test's store is opened after its own initialisation call.
        App.bookmarksConfig = null;
        ((App) RuntimeEnvironment.getApplication()).initRealmIfNeeded();
        store = new BookmarkStore(TRACKER);
    }

    @After
    public void closeStore() {
        store.close();
    }

    @Test
    public void bookmarkIsAddedFoundAfterAReopenAndRemoved() {
        // true means the toggle added the bookmark.
        assertTrue(store.toggleBookmark(new Bookmark(7, Bookmark.NO_SUBSECTION_ID)));
        // Closing and building a new store checks that the bookmark was persisted rather than only
        // held by the first store.
        store.close();

        store = new BookmarkStore(TRACKER);
        assertEquals(1, store.queryBookmarks(7, Bookmark.NO_SUBSECTION_ID).size());
        // The same document with another subsection finds nothing, because a query matches on both
        // ids.
        assertTrue(store.queryBookmarks(7, 3).isEmpty());
        // A second toggle removes the bookmark and reports false, leaving the store empty.
        assertFalse(store.toggleBookmark(new Bookmark(7, Bookmark.NO_SUBSECTION_ID)));
        assertTrue(store.allBookmarks().isEmpty());
    }

    @Test
    public void removingWhatIsGoneReportsFalse() {
        // Two rows with the same ids are added on purpose, and the managed object returned for the
        // first is kept to try removing it once the rows are gone.
        Bookmark managed = store.addBookmark(new Bookmark(7, 2));
        store.addBookmark(new Bookmark(7, 2));

        // Every row with the ids goes at once
        assertTrue(store.removeBookmark(new Bookmark(7, 2)));
        // Its row has already been deleted, so removal finds nothing and reports false.
        assertFalse(store.removeBookmark(managed));
        assertFalse(store.removeBookmark(new Bookmark(7, 2)));
    }

    @Test
    public void manufacturerBookmarkTogglesOnItsId() {
        ManufacturerBookmark bookmark = new ManufacturerBookmark();
        // The realmSet$ accessor sets the id on an unmanaged object; the toggle and the query both
        // key on it.
        bookmark.realmSet$manufacturerId(9);

        assertTrue(store.toggleManufacturerBookmark(bookmark));
        assertEquals(1, store.queryManufacturerBookmarks(9).size());
        assertFalse(store.toggleManufacturerBookmark(bookmark));
        assertTrue(store.allManufacturerBookmarks().isEmpty());
    }
}
