/*
 * Drives the search screen over the documents SearchDocuments puts into the realms. Typing filters
 * results and brings suggestions from the third character, the route toggle narrows the results,
 * and the clear button resets everything. Tapping a result or a suggestion opens the matching
 * screen, and the menu opens the barcode scanner. Filtering finishes asynchronously, so every
 * check first polls with waitFor, which idles the main looper between tries. Each test starts with
 * the skip date set to now, so no stale-data prompt appears; openWithStaleData backdates it to
 * bring the prompt up, and two tests answer it.
 */
package fi.galrevel.pf.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultItem;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestWorkManager;
import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.SkipDate;
import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.ui.barcode.BarcodeCaptureActivity;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.manufacturer.ManufacturerActivity;
import fi.galrevel.pf.ui.nospc.NospcActivity;
import fi.galrevel.pf.ui.splash.SplashActivity;


import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import res.Ids;

import results.SearchDocuments;

/**
 * The search screen on the SearchDocuments put into the realms and indexed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Set before each test; SkipDate reads and writes the stale-data date through it.
     */
    private App app;

    /** Waits for the filter thread and the io scheduler, running the main looper meanwhile. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to five seconds. On timeout it returns without failing, so the
        // assertion after each wait is what reports the failure.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    @Before
    public void putDocuments() {
        app = (App) RuntimeEnvironment.getApplication();
        // The work manager is initialised before any documents are put or the activity is built.
        TestWorkManager.initialize();
        SearchDocuments.put(app);
        // Fresh data: no stale-data prompt unless a test says otherwise.
        new SkipDate().setDate(app, new Date());
    }

    /**
     * Idling after setup lets startup work run, including the stale-data prompt, before the test
     * looks.
     */
    private SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts the results whose document has this trade name; every result is cast to
     * SearchResultItem.
     */
    private static int tradeNamesShown(SearchActivity activity, String tradeName) {
        int count = 0;
        for (Object item : activity.viewModel.results) {
            if (((SearchResultItem) item).getDocumentResult().tradeName().equals(tradeName)) count++;
        }
        return count;
    }

    @Test
    public void typingShowsSuggestionsFromThreeCharactersAndResults() throws Exception {
        SearchActivity activity = open();
        activity.binding.searchField.requestFocus();
        // Typed, not setText: setText puts the cursor at 0, before any token, and nothing filters.
        activity.binding.searchField.append("bu");
        // "bu" finds all three documents; their results must be in before "bura" narrows them.
        waitFor(() -> activity.viewModel.results.size() == 3);
        ListAdapter suggestions = activity.binding.searchField.getAdapter();
        // Two characters bring results but no suggestions.
        assertEquals(0, suggestions.getCount());

        // The third character brings the first suggestions.
        activity.binding.searchField.append("r");
        waitFor(() -> suggestions.getCount() > 0);
        assertTrue(suggestions.getCount() > 0);
        // "bur" suggests all three trade names, "bura" only Burana.
        activity.binding.searchField.append("a");
        waitFor(() -> suggestions.getCount() == 1 && activity.viewModel.results.size() == 1);
        assertEquals("Burana", ((Suggestion) suggestions.getItem(0)).suggestion());
        assertEquals(1, activity.viewModel.results.size());
        assertEquals(1, tradeNamesShown(activity, "Burana"));
        assertEquals(View.VISIBLE, activity.binding.resultList.getVisibility());
    }

    @Test
    public void routeFilterNarrowsAndClearingEmpties() throws Exception {
        SearchActivity activity = open();
        // Here setText is used, and the waits below show that the results still update from it.
        activity.binding.searchField.setText("bu");
        waitFor(() -> activity.viewModel.results.size() == 3);
        assertEquals(3, activity.viewModel.results.size());

        // The PO toggle leaves only Burana of the three documents.
        activity.binding.poToggle.performClick();
        waitFor(() -> activity.viewModel.results.size() == 1);
        assertTrue(activity.viewModel.poSelected.get());
        assertEquals(1, activity.viewModel.results.size());
        assertEquals(1, tradeNamesShown(activity, "Burana"));

        // Clearing empties the field, unticks the toggle, drops the results and swaps the result
        // list for the hint text.
        activity.binding.clearButton.performClick();
        waitFor(() -> activity.viewModel.results.isEmpty());
        assertTrue(activity.viewModel.results.isEmpty());
        assertEquals("", activity.binding.searchField.getText().toString());
        assertFalse(activity.binding.poToggle.isChecked());
        assertEquals(View.GONE, activity.binding.resultList.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.hintText.getVisibility());
    }

    /**
     * Searches for the query, lays the list out at 480 by 800 pixels so position 0 has a bound
     * holder, taps that row and returns the intent the tap started.
     */
    private Intent tapResult(SearchActivity activity, String query) throws Exception {
        // The previous query's single row must go first, or it could be tapped in place of the new one.
        activity.binding.searchField.setText("");
        waitFor(() -> activity.viewModel.results.isEmpty());
        activity.binding.searchField.setText(query);
        waitFor(() -> activity.viewModel.results.size() == 1);
        RecyclerView list = activity.binding.resultList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappingResultsOpensTheirDocumentScreens() throws Exception {
        SearchActivity activity = open();
        // An SPC result opens DocumentActivity with the document id and type, and with no
        // subsection.
        Intent spc = tapResult(activity, "burana");
        assertEquals(DocumentActivity.class.getName(), spc.getComponent().getClassName());
        assertEquals(1, spc.getIntExtra("documentResultId", 0));
        assertEquals("SPC", spc.getStringExtra("documentResultType"));
        assertFalse(spc.hasExtra("subsection_id"));

        // A NOSPC result opens NospcActivity with the whole DocumentResult parcelled, here
        // document 3.
        Intent nospc = tapResult(activity, "burow");
        assertEquals(NospcActivity.class.getName(), nospc.getComponent().getClassName());
        DocumentResult result = Parcels.unwrap(nospc.getParcelableExtra("documentResult"));
        assertEquals(3, result.id());
        assertEquals(TargetType.NOSPC, result.type());
    }

    @Test
    public void manufacturerSuggestionOpensTheManufacturer() throws Exception {
        SearchActivity activity = open();
        activity.binding.searchField.requestFocus();
        // The prefix pharm matches exactly one suggestion, a manufacturer.
        activity.binding.searchField.append("pharm");
        ListAdapter suggestions = activity.binding.searchField.getAdapter();
        waitFor(() -> suggestions.getCount() > 0);
        assertEquals(1, suggestions.getCount());
        Suggestion suggestion = (Suggestion) suggestions.getItem(0);
        assertEquals(TargetType.MANUFACTURER, suggestion.suggestionType());

        // The suggestion is chosen by calling the field's item click listener for position 0
        // directly, with null views.
        activity.binding.searchField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManufacturerActivity.class.getName(), intent.getComponent().getClassName());
        // The manufacturer screen receives manufacturer id 5.
        assertEquals(5, intent.getIntExtra("manufacturer_id", 0));
    }

    @Test
    public void menuActionOpensTheBarcodeScanner() {
        SearchActivity activity = open();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The item with id searchMenuItem opens the scanner with auto focus on and the flash off.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(Ids.searchMenuItem)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarcodeCaptureActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("AUTO_FOCUS", false));
        assertFalse(intent.getBooleanExtra("USE_FLASH", true));
    }

    private SearchActivity openWithStaleData() {
        // A skip date 25 hours old makes opening the screen show the prompt.
        new SkipDate().setDate(app, new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)));
        SearchActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return activity;
    }

    /**
     * The latest dialog is the stale-data prompt that openWithStaleData brought up.
     */
    private static AlertDialog prompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void staleDataPromptLaterStampsTheDate() {
        openWithStaleData();
        long before = System.currentTimeMillis();
        // The negative button stamps the skip date with the current time, so the stamp is no
        // earlier than the moment taken just before the click.
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SkipDate().getDate(app).getTime() >= before);
    }

    @Test
    public void staleDataPromptUpdateRestartsAtSplash() {
        SearchActivity activity = openWithStaleData();
        // The positive button restarts at the splash screen with STALE_DATA set, in a new task
        // that clears the old one; the flags must be exactly those two.
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("STALE_DATA", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void freshDataShowsNoPrompt() {
        open();
        // Passes if no dialog was ever shown or if the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
