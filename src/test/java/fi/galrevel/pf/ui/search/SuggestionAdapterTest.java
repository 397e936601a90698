/*
 * Checks that the search suggestion adapter turns a typed token into rows of the right view type,
 * and that picking a suggestion puts different text in the field depending on its kind. A document
 * suggestion yields its own text, while a manufacturer suggestion yields the query the user typed.
 * The filter helper drives the asynchronous filter until results are published before each check.
 */
package fi.galrevel.pf.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.ResultStore;
import results.SearchDocuments;

@RunWith(RobolectricTestRunner.class)
public class SuggestionAdapterTest {

    /**
     * The adapter is cleared first so that a non-zero count can signal that results were
     * published. The loop polls up to 250 times at 20 ms, about five seconds, idling the main
     * looper each time. If nothing matches, the loop just runs out and the count stays zero.
     */
    private static void filter(SuggestionAdapter adapter, String token) throws InterruptedException {
        adapter.clear();
        adapter.getFilter().filter(token);
        // Filtering runs on the filter's thread and publishes on the main looper.
        for (int i = 0; i < 250 && adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void documentAndManufacturerSuggestionsGetTheirRows() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // This runs before the store and adapter are made, and the matches asserted below depend
        // on what it puts in for the app.
        SearchDocuments.put(app);
        ResultStore store = app.getAppComponent().getDataSource();
        SuggestionAdapter adapter = new SuggestionAdapter(app, store);
        FrameLayout parent = new FrameLayout(app);

        filter(adapter, "burin");
        assertEquals(1, adapter.getCount());
        // View type 0 is the document row, and the manufacturer row below is type 1.
        assertEquals(0, adapter.getItemViewType(0));
        View row = adapter.getView(0, null, parent);
        assertEquals("Burinex", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Picking a document text puts that text in the field.
        assertEquals("Burinex", adapter.getFilter().convertResultToString(adapter.getItem(0)));

        // The store is given the query before filtering, and the manufacturer conversion at the
        // end returns this same text.
        store.onQuery("pharm");
        filter(adapter, "pharm");
        Suggestion manufacturer = (Suggestion) adapter.getItem(0);
        assertEquals(TargetType.MANUFACTURER, manufacturer.suggestionType());
        assertEquals(1, adapter.getItemViewType(0));
        row = adapter.getView(0, null, parent);
        assertEquals("Pharmaco", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Picking a manufacturer opens it and leaves the typed query in the field.
        assertEquals("pharm", adapter.getFilter().convertResultToString(manufacturer));
    }
}
