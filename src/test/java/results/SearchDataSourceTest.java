/*
 * Tests search and suggestions against three fixed documents, after SearchDocuments has reset the
 * default realm and rebuilt the index before each test. The search helper subscribes to the remote
 * source's search, passing the realm this test opened. It pumps the main looper until a collection
 * arrives, then disposes the subscription and reduces the results to trade names. The suggestion
 * tests call the data source directly and need no waiting.
 */
package results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.di.AppComponent;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.RouteOfAdministration;
import fi.galrevel.pf.model.Search;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;

import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search and suggestions as the search screen gets them from the app component, on the
 * SearchDocuments put into the documents realm and indexed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDataSourceTest {
    private AppComponent component;
    /**
     * Default instance owned by the test: opened after seeding, passed to every search, closed
     * after each test.
     */
    private Realm realm;

    @Before
    public void putDocuments() {
        App app = (App) RuntimeEnvironment.getApplication();
        // This runs before getDefaultInstance because put calls initRealmIfNeeded and rebuilds the
        // index that the searches read.
        SearchDocuments.put(app);
        component = app.getAppComponent();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    /** The latest collection the search emitted, once the io and main threads have run. */
    private List<String> search(String text, EnumSet<RouteOfAdministration> routes) throws InterruptedException {
        AtomicReference<Collection<SearchResult>> latest = new AtomicReference<>();
        Disposable subscription = component.getRemoteSource().search(new Search(text, routes), realm)
                .subscribe(latest::set);
        // At most 250 rounds of 20 ms, about five seconds: idle() delivers whatever was posted to
        // the main thread, and the sleep gives the io thread time to work.
        for (int i = 0; i < 250 && latest.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        subscription.dispose();
        List<String> names = new ArrayList<>();
        // If nothing arrived in time, latest.get() is null and this loop fails the test with a
        // NullPointerException.
        for (SearchResult result : latest.get()) {
            names.add(result.documentResult().tradeName());
        }
        return names;
    }

    @Test
    public void searchFindsSpcAndNospcDocumentsAndRoutesNarrowThem() throws Exception {
        List<String> all = search("bur", EnumSet.noneOf(RouteOfAdministration.class));
        // All three trade names start with "bur", so both SPC and NOSPC documents count.
        assertEquals(3, all.size());
        assertTrue(all.containsAll(List.of("Burana", "Burinex", "Burow")));

        // Burana alone has route PO and Burinex alone IV; Burow's route is OTHER, so neither route
        // filter keeps it.
        assertEquals(List.of("Burana"), search("bur", EnumSet.of(RouteOfAdministration.PO)));
        assertEquals(List.of("Burinex"), search("bur", EnumSet.of(RouteOfAdministration.IV)));
        // A route alone is a search too: every PO document.
        assertEquals(List.of("Burana"), search("", EnumSet.of(RouteOfAdministration.PO)));
    }

    @Test
    public void nothingTypedAndNoRouteFindsNothing() throws Exception {
        // The search must still emit, as an empty collection; with no emission the helper would
        // read null and throw.
        assertTrue(search("", EnumSet.noneOf(RouteOfAdministration.class)).isEmpty());
    }

    @Test
    public void suggestionsKeepTheQueryAndOfferEachTextOnce() {
        ResultStore store = component.getDataSource();
        store.onQuery("bura");
        assertEquals("bura", store.getQuery());

        // "BURA" in capitals still finds "Burana", which is both the title and the trade name of
        // document 1, yet it is offered once.
        List<Suggestion> suggestions = store.getSuggestions("BURA");
        assertEquals(1, suggestions.size());
        assertEquals("Burana", suggestions.get(0).suggestion());
        assertEquals(TargetType.SPC, suggestions.get(0).suggestionType());
        // Burana's documentId in SearchDocuments.
        assertEquals(1, suggestions.get(0).suggestionId());
    }

    @Test
    public void manufacturerIsSuggestedThroughItsOwnRow() {
        List<Suggestion> suggestions = component.getDataSource().getSuggestions("pharm");
        // The name also sits on each of its three documents' rows; only the manufacturer's own
        // row is offered, and it points at the manufacturer.
        assertEquals(1, suggestions.size());
        assertEquals(TargetType.MANUFACTURER, suggestions.get(0).suggestionType());
        // 5 is the manufacturer id that SearchDocuments gives Pharmaco and all three documents.
        assertEquals(5, suggestions.get(0).suggestionId());
    }
}
