/*
 * A Robolectric test of SectionAdapter with expandable headers. It stores a document, shows two
 * headers in a RecyclerView hosted by an AppCompat activity, and taps to expand and collapse a
 * section. It then checks the visible rows, the analytics event and bookmark toggling on the
 * header. Layout is driven by hand after each change, and the realm is emptied after each test.
 */
package app.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkStore;
import app.headers.Tracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.SubsectionHeading;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A document's sections as the list shows them: headers that open and close on a tap, with the
 * section's bookmark on each header.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSectionsTest {

    /** Hosts the list, as the document screen hosts its own. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, since AppCompat needs it in place when the
            // activity sets up its views.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private App app;
    private RecyclerView list;

    @Before
    public void storeDocument() {
        app = (App) RuntimeEnvironment.getApplication();
        // The startup task initialises the realms once onCreate has returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Document 42 and subsection heading 10 match the header built in the test; manufacturer 7
        // gives the document a maker.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Manufacturer manufacturer = new Manufacturer();
                manufacturer.realmSet$id(7);
                manufacturer.realmSet$name("Example Labs");
                r.copyToRealm(manufacturer);
                SubsectionHeading heading = new SubsectionHeading();
                heading.id = 10;
                heading.text = "Dosage";
                r.copyToRealm(heading);
                Document document = new Document();
                document.realmSet$documentId(42);
                document.realmSet$manufacturerId(7);
                document.realmSet$type("spc");
                document.realmSet$title("Examplin 10 mg");
                r.copyToRealm(document);
            });
        }
    }

    /** The documents realm outlives the test; other tests store their own documents in it. */
    @After
    public void removeDocument() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // deleteAll empties every class in the realm, including the manufacturer and the
            // heading.
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    private void show(ExpandableHeaderItem... sections) {
        // setup drives the activity through create, start, resume and visible, so it has a window
        // for the list.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // With no item animator, inserted and removed rows appear at once, and the child count is
        // exact after a single layout.
        list.setItemAnimator(null);
        list.setAdapter(new SectionAdapter(Arrays.asList(sections), host));
        host.setContentView(list);
        layOut();
    }

    private void layOut() {
        // Runs posted work, such as adapter updates, before the manual measure and layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 by 1920 size is measured and laid out by hand so that the child views exist
        // for the assertions; all rows in these tests fit within it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private View row(int index) {
        // getChildAt counts laid-out child views, so an index equals a list position only while
        // every row fits on screen.
        return list.getChildAt(index);
    }

    @Test
    public void aTapOpensASectionAndItsBookmarkMarksIt() {
        BookmarkStore bookmarks = app.getAppComponent().getRepository();
        Tracker tracker = app.getAppComponent().getAnalytics();
        // Document 42 with subsection 10: the header's subsection id is what the bookmark and the
        // analytics event use below.
        ExpandableHeaderItem dosage = ExpandableHeaderItem.newNormalHeader("EH1", 42, 10, "Dosage", bookmarks, tracker);
        // The markup in the text is rendered rather than shown, so the row reads "Take one
        // tablet.".
        dosage.addSubItem(new SubTextItem("EH1-SB0", "Take <b>one</b> tablet."));
        ExpandableHeaderItem overdose = ExpandableHeaderItem.newNormalHeader("EH2", 42, 11, "Overdose", bookmarks, tracker);
        overdose.addSubItem(new SubTextItem("EH2-SB0", "Call a doctor."));
        show(dosage, overdose);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Events already logged are counted, so the expansion event is found at index before.
        int before = analytics.getLoggedEvents().size();

        // Both headers start collapsed: two rows.
        assertEquals(2, list.getChildCount());
        assertEquals("Dosage", ((TextView) row(0).findViewById(R.id.header_title)).getText().toString());

        // The tap expands Dosage and inserts its sub-item between the headers, giving three rows
        // after layout.
        row(0).findViewById(R.id.header_container).performClick();
        layOut();

        assertEquals(3, list.getChildCount());
        assertEquals("Take one tablet.", ((TextView) row(1).findViewById(R.id.text)).getText().toString());
        assertEquals("Overdose", ((TextView) row(2).findViewById(R.id.header_title)).getText().toString());
        List<FirebaseAnalytics.Event> events = analytics.getLoggedEvents();
        assertEquals("VIEW_SUBSECTION", events.get(before).name);
        // The event carries subsection 10 from the header, not the document id.
        assertEquals(10, events.get(before).params.getInt("SUBSECTION_ID"));

        View bookmark = row(0).findViewById(R.id.header_bookmark);
        // The first tap adds a bookmark for document 42, subsection 10 and activates the view; the
        // second tap removes it.
        bookmark.performClick();
        assertTrue(bookmark.isActivated());
        assertEquals(1, bookmarks.queryBookmarks(42, 10).size());
        bookmark.performClick();
        assertEquals(0, bookmarks.queryBookmarks(42, 10).size());

        // Tapping the header again collapses it, back to two rows.
        row(0).findViewById(R.id.header_container).performClick();
        layOut();
        assertEquals(2, list.getChildCount());
    }
}
