/*
 * A single Robolectric test that drives the app component's tracker and bookmark store and then
 * reads the analytics instance's logged events. It checks that a screen view, a bookmark add and a
 * bookmark remove are logged in that order with their parameters. A document and its manufacturer
 * are stored first, because the bookmark events carry the document type and manufacturer name.
 */
package app.headers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import app.navigation.Screen;

import com.google.firebase.analytics.FirebaseAnalytics;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void screenViewsAndBookmarkChangesReachAnalytics() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The startup task initialises the realms once onCreate has returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Document 42 belongs to manufacturer 7, whose name is expected back below as the
        // MANUFACTURER parameter.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Manufacturer manufacturer = new Manufacturer();
                manufacturer.realmSet$id(7);
                manufacturer.realmSet$name("Example Labs");
                r.copyToRealm(manufacturer);
                Document document = new Document();
                document.realmSet$documentId(42);
                document.realmSet$manufacturerId(7);
                document.realmSet$type("spc");
                document.realmSet$title("Examplin 10 mg");
                r.copyToRealm(document);
            });
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Events already logged, for example at startup, are counted so that the indexes below
        // start after them.
        int before = analytics.getLoggedEvents().size();

        // An unstarted plain Activity is enough, because only its class name is checked, as
        // screen_class "Activity".
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        app.getAppComponent().getAnalytics().trackScreen(Screen.SEARCH, activity);
        // The bookmark store reports through the tracker the component built it with.
        app.getAppComponent().getRepository().toggleBookmark(new Bookmark(42, Bookmark.NO_SUBSECTION_ID));
        // A second identical toggle removes the bookmark just added, giving the remove event.
        app.getAppComponent().getRepository().toggleBookmark(new Bookmark(42, Bookmark.NO_SUBSECTION_ID));

        List<FirebaseAnalytics.Event> events = analytics.getLoggedEvents();
        // Exactly three new events: one screen view, one add and one remove.
        assertEquals(before + 3, events.size());

        FirebaseAnalytics.Event screen = events.get(before);
        assertEquals("screen_view", screen.name);
        assertEquals("SEARCH", screen.params.getString("screen_name"));
        // The simple class name, not the fully qualified one.
        assertEquals("Activity", screen.params.getString("screen_class"));

        FirebaseAnalytics.Event added = events.get(before + 1);
        assertEquals("ADD_BOOKMARK", added.name);
        assertBookmarkParams(added.params);

        FirebaseAnalytics.Event removed = events.get(before + 2);
        assertEquals("REMOVE_BOOKMARK", removed.name);
        assertBookmarkParams(removed.params);
    }

    /**
     * Both bookmark events carry document 42 with no subsection, type "spc", and the name of
     * manufacturer 7.
     */
    private static void assertBookmarkParams(Bundle params) {
        assertEquals(42, params.getInt("DOCUMENT_ID"));
        assertEquals(Bookmark.NO_SUBSECTION_ID, params.getInt("SUBSECTION_ID"));
        assertEquals("spc", params.getString("DOCUMENT_TYPE"));
        assertEquals("Example Labs", params.getString("MANUFACTURER"));
    }
}
