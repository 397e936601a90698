/*
 * Exercises bookmarks end to end: toggling them on the document, section, NOSPC and manufacturer
 * screens, listing them, opening their targets and removing them from the list. Setup empties both
 * the documents realm and the bookmarks realm, then writes one manufacturer, one subsection
 * heading and two documents. Tests either tap the real toolbar and header buttons or add bookmarks
 * straight through the app component's repository. Rows are read from the laid-out bookmark
 * RecyclerView, and the analytics events logged after a starting count show which bookmark actions
 * were recorded.
 */
package fi.galrevel.pf.ui.bookmarks;

import static fi.galrevel.pf.ui.document.DocumentData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Item;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;
import fi.galrevel.pf.model.realm.Section;
import fi.galrevel.pf.model.realm.Subsection;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.manufacturer.ManufacturerActivity;
import fi.galrevel.pf.ui.nospc.NospcActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Bookmarks made on the document, section, NOSPC and manufacturer screens, listed, opened and
 * removed on the bookmarks screen. Data: SPC "Examplin 10 mg" (42) with section "Dosage" (10),
 * NOSPC "Otherin" (43), both of manufacturer "Example Labs" (7).
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {
    /**
     * The application under test, whose component supplies the repository that stores bookmarks
     * and whose analytics log the events.
     */
    private App app;

    /**
     * Builds a document of manufacturer 7 with one trade name equal to its title, one substance,
     * and empty indications and VNRs; the route is PO for "spc" and OTHER for any other type.
     */
    private static Document document(int id, String type, String title, RealmList<Section> sections) {
        TradeName name = new TradeName();
        name.name = title;
        Substance substance = new Substance();
        substance.name = "examplin";
        AdministrationRoute route = new AdministrationRoute();
        route.name = type.equals("spc") ? "PO" : "OTHER";
        Document document = new Document();
        document.documentId = id;
        document.type = type;
        document.title = title;
        document.manufacturerId = 7;
        document.tradeNames = list(name);
        document.spcTopLevelSubstances = list(substance);
        document.administrationRoutes = list(route);
        document.indications = list();
        document.vnrs = list();
        document.sections = sections;
        return document;
    }

    @Before
    public void storeDocuments() {
        app = (App) RuntimeEnvironment.getApplication();
        // Idling first lets the startup task run before initRealmIfNeeded is called here.
        shadowOf(Looper.getMainLooper()).idle();
        app.initRealmIfNeeded();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // The realm files outlive a test, so each starts from empty ones.
                r.deleteAll();
                Manufacturer manufacturer = new Manufacturer();
                manufacturer.id = 7;
                manufacturer.name = "Example Labs";
                r.copyToRealm(manufacturer);
                // The heading with id 10 gives the subsection its title; section bookmarks and the
                // subsection_id extra refer to the subsection through this id.
                SubsectionHeading heading = new SubsectionHeading();
                heading.id = 10;
                heading.text = "Dosage";
                r.copyToRealm(heading);
                Item text = new Item();
                text.paragraph = "Take one tablet.";
                Subsection dosage = new Subsection();
                dosage.heading = 10;
                dosage.items = list(text);
                Section section = new Section();
                section.heading = 1;
                section.subsections = list(dosage);
                r.copyToRealm(document(42, "spc", "Examplin 10 mg", list(section)));
                r.copyToRealm(document(43, "nospc", "Otherin", list()));
            });
        }
        // Bookmarks live in their own realm, emptied separately so no bookmark from an earlier
        // test shows up in a list.
        try (Realm bookmarks = Realm.getInstance(App.bookmarksConfig)) {
            bookmarks.executeTransaction(Realm::deleteAll);
        }
    }

    /**
     * Drains pending main-thread work, then measures and lays out at a fixed 1080 by 1920 so a
     * RecyclerView creates the row views that the helpers below count and click.
     */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Creating intents needs an activity; any will do. */
    private static Activity anyActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Wraps the stored document in the DocumentResult that the screens' createIntent methods take;
     * the realm is closed once the result is built.
     */
    private static DocumentResult result(int documentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return new DocumentResult(DocumentsManager.getDocument(realm, documentId));
        }
    }

    /**
     * Builds the screen with setup and idles the looper so work posted during start-up has run
     * before the test looks at it.
     */
    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the screen's menu item in its toolbar, as the user does; returns the item. */
    private static MenuItem tapMenu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(itemId);
        // performIdentifierAction goes through the menu's own dispatch, as a tap does, rather than
        // calling the screen's handler directly.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return item;
    }

    private static int icon(MenuItem item) {
        // The icon is identified by the drawable resource it was created from, which tells the
        // bookmarked state from the plain one.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** The first view under root of the given type whose check passes, or null. */
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> check) {
        // Pre-order depth-first: the root is tried before its children, and the first child
        // subtree that yields a match wins.
        if (type.isInstance(root) && check.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, check);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The bookmarks list (the drawer's menu is a RecyclerView too). */
    private static RecyclerView bookmarkList(BookmarksActivity activity) {
        View root = activity.findViewById(android.R.id.content);
        RecyclerView list = find(root, RecyclerView.class, v -> v.getAdapter() instanceof BindingRecyclerViewAdapter);
        layOut(list);
        return list;
    }

    /** Each row's title and subtitle, "title / subtitle". */
    private static List<String> rows(BookmarksActivity activity) {
        RecyclerView list = bookmarkList(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row is expected to hold the title TextView first and the subtitle second; an
            // empty subtitle leaves the string ending in " / ".
            rows.add(((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }

    private static View row(BookmarksActivity activity, int index) {
        return bookmarkList(activity).getChildAt(index);
    }

    private static TextView emptyText(BookmarksActivity activity) {
        // Looks the empty-list text up by its string, so it is found whether visible or gone; null
        // if no such view exists.
        String text = activity.getString(R.string.noBookmarks);
        return find(activity.findViewById(android.R.id.content), TextView.class,
                v -> text.contentEquals(v.getText()));
    }

    /**
     * Collects the names of events ending in BOOKMARK logged from index from onwards, skipping
     * other analytics events; from is a count taken earlier with eventCount.
     */
    private List<String> events(int from) {
        List<String> names = new ArrayList<>();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        for (FirebaseAnalytics.Event event : events.subList(from, events.size())) {
            if (event.name.endsWith("BOOKMARK")) names.add(event.name);
        }
        return names;
    }

    private int eventCount() {
        return FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
    }

    @Test
    public void aDocumentASectionAndAManufacturerBookmarkedOnTheirScreensAreListed() {
        int before = eventCount();
        DocumentActivity document = show(DocumentActivity.class,
                DocumentActivity.createIntent(anyActivity(), result(42), null));
        // The toolbar tap adds the document bookmark and swaps the icon to the bookmarked
        // drawable.
        MenuItem documentBookmark = tapMenu(document, R.id.bookmark);
        assertEquals(R.drawable.ic_bookmarked, icon(documentBookmark));

        RecyclerView sections = document.findViewById(R.id.recycler);
        layOut(sections);
        // The header is found by its container id and title text rather than by its position in
        // the list.
        View dosage = find(sections, View.class, v -> v.getId() == R.id.header_container
                && "Dosage".contentEquals(((TextView) v.findViewById(R.id.header_title)).getText()));
        View sectionBookmark = dosage.findViewById(R.id.header_bookmark);
        sectionBookmark.performClick();
        // The header's bookmark button shows the bookmarked state through its activated flag.
        assertTrue(sectionBookmark.isActivated());

        ManufacturerActivity manufacturer = show(ManufacturerActivity.class,
                ManufacturerActivity.createIntent(anyActivity(), 7));
        MenuItem manufacturerBookmark = tapMenu(manufacturer, R.id.bookmark);
        assertEquals(R.drawable.ic_bookmarked, icon(manufacturerBookmark));
        // Three adds give exactly three ADD_BOOKMARK events and no removal.
        assertEquals(List.of("ADD_BOOKMARK", "ADD_BOOKMARK", "ADD_BOOKMARK"), events(before));

        BookmarksActivity bookmarks = show(BookmarksActivity.class, null);
        // A document bookmark has an empty subtitle, a section bookmark the heading text and a
        // manufacturer bookmark the word Manufacturer, listed in this order.
        assertEquals(List.of("Examplin 10 mg / ", "Examplin 10 mg / Dosage", "Example Labs / Manufacturer"),
                rows(bookmarks));
        assertEquals(View.GONE, emptyText(bookmarks).getVisibility());
    }

    @Test
    public void aSectionBookmarkOpensTheDocumentAtThatSection() {
        // Added through the repository without visiting the document screen: document 42,
        // subsection 10.
        app.getAppComponent().getRepository().addBookmark(new Bookmark(42, 10));
        BookmarksActivity bookmarks = show(BookmarksActivity.class, null);

        row(bookmarks, 0).performClick();
        Intent opened = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), opened.getComponent().getClassName());
        // 0 is only the fallback used when subsection_id is absent.
        assertEquals(10, opened.getIntExtra("subsection_id", 0));

        DocumentActivity document = show(DocumentActivity.class, opened);
        // Idling 500 ms lets delayed main-thread work of the document screen run before its list
        // is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView sections = document.findViewById(R.id.recycler);
        layOut(sections);
        // Finding the subsection's paragraph among the laid-out views shows the section was
        // opened.
        assertNotNull(find(sections, TextView.class, v -> "Take one tablet.".contentEquals(v.getText())));
    }

    @Test
    public void documentNospcAndManufacturerRowsOpenTheirScreens() {
        // NO_SUBSECTION_ID marks a bookmark of the whole document.
        app.getAppComponent().getRepository().addBookmark(new Bookmark(42, Bookmark.NO_SUBSECTION_ID));
        app.getAppComponent().getRepository().addBookmark(new Bookmark(43, Bookmark.NO_SUBSECTION_ID));
        app.getAppComponent().getRepository().addManufacturerBookmark(new ManufacturerBookmark(7));
        BookmarksActivity bookmarks = show(BookmarksActivity.class, null);

        row(bookmarks, 0).performClick();
        Intent document = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), document.getComponent().getClassName());
        // A whole-document bookmark starts the document screen with no subsection_id extra.
        assertFalse(document.hasExtra("subsection_id"));
        // The NOSPC document opens its own screen rather than the document screen.
        row(bookmarks, 1).performClick();
        assertEquals(NospcActivity.class.getName(),
                shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());
        row(bookmarks, 2).performClick();
        Intent manufacturer = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(ManufacturerActivity.class.getName(), manufacturer.getComponent().getClassName());
        assertEquals(7, manufacturer.getIntExtra("manufacturer_id", 0));
    }

    @Test
    public void togglingAgainTakesTheBookmarkOffTheList() {
        // The list screen is built first and refreshed only by a pause and resume, so the test
        // relies on it reloading on resume.
        ActivityController<BookmarksActivity> list = Robolectric.buildActivity(BookmarksActivity.class).setup();
        NospcActivity nospc = show(NospcActivity.class, NospcActivity.createIntent(anyActivity(), result(43)));
        // On the NOSPC screen the bookmark toolbar item has its own id, bookmarkButton.
        MenuItem bookmark = tapMenu(nospc, R.id.bookmarkButton);
        assertEquals(R.drawable.ic_bookmarked, icon(bookmark));
        list.pause().resume();
        assertEquals(List.of("Otherin / "), rows(list.get()));

        // Counting from here isolates the removal's event from the earlier add.
        int before = eventCount();
        tapMenu(nospc, R.id.bookmarkButton);
        assertEquals(R.drawable.ic_bookmark, icon(bookmark));
        assertEquals(List.of("REMOVE_BOOKMARK"), events(before));
        list.pause().resume();
        assertTrue(rows(list.get()).isEmpty());
    }

    @Test
    public void theRowButtonRemovesTheBookmark() {
        app.getAppComponent().getRepository().addBookmark(new Bookmark(42, 10));
        app.getAppComponent().getRepository().addManufacturerBookmark(new ManufacturerBookmark(7));
        BookmarksActivity bookmarks = show(BookmarksActivity.class, null);

        // Row 1 is the manufacturer bookmark; removing it leaves the section bookmark.
        row(bookmarks, 1).findViewById(R.id.bookmarkRemove).performClick();
        assertEquals(List.of("Examplin 10 mg / Dosage"), rows(bookmarks));
        row(bookmarks, 0).findViewById(R.id.bookmarkRemove).performClick();
        assertTrue(rows(bookmarks).isEmpty());
        // The repository must be empty as well, not only the list on screen.
        assertTrue(app.getAppComponent().getRepository().allBookmarks().isEmpty());
        assertTrue(app.getAppComponent().getRepository().allManufacturerBookmarks().isEmpty());
        // With no rows left the empty text becomes visible.
        assertEquals(View.VISIBLE, emptyText(bookmarks).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyText() {
        // A bookmark whose document the data no longer holds has no row.
        try (Realm bookmarks = Realm.getInstance(App.bookmarksConfig)) {
            // Written straight into the bookmarks realm, since document 99 does not exist and no
            // screen could bookmark it.
            bookmarks.executeTransaction(r -> r.copyToRealm(new Bookmark(99, Bookmark.NO_SUBSECTION_ID)));
        }
        BookmarksActivity bookmarks = show(BookmarksActivity.class, null);

        assertTrue(rows(bookmarks).isEmpty());
        // The bookmark without a document still leaves the list counted as empty, so the empty
        // text shows.
        assertEquals(View.VISIBLE, emptyText(bookmarks).getVisibility());
    }
}
