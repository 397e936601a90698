/*
 * Checks the safety notices list and the safety information menu that leads to it. openNotices
 * serves the given notices, opens SafetyNoticesActivity and waits for the first rows. The tests
 * then check which notices are kept, their order, what a header expands to and the fetch date at
 * the end of the screen's title. The menu test waits for the store to record today's fetch,
 * recreates the menu screen so its title shows that date, and checks the intent the first row
 * starts.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ExpandableHeaderItem;
import app.items.SubLinkItem;
import app.items.SubTextItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentData;

import formatting.DocumentFormatter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

// A phone-sized screen, whose drawer layout names the long title titleText.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SafetyNoticesActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    private FlexibleAdapter openNotices(String notices) throws Exception {
        server = SafetyData.serve(folder.getRoot(), notices, "");
        SafetyNoticesActivity activity = Robolectric.buildActivity(SafetyNoticesActivity.class).setup().get();
        RecyclerView list = DocumentData.find(activity.getWindow().getDecorView(), RecyclerView.class);
        FlexibleAdapter adapter = (FlexibleAdapter) list.getAdapter();
        DocumentData.waitFor(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    @Test
    public void showsTheValidNoticesNewestFirstAndExpandsOne() throws Exception {
        // Notice 2 ended 30 days ago and notice 4 starts in ten days, so only 1 and 3 are shown.
        // Notice 3's validity began ten days ago and notice 1's 200 days ago, so 3 comes first.
        FlexibleAdapter adapter = openNotices(
                SafetyData.notice(1, "Older notice", -200, 100, "<p>Older text</p>", "Letter", "older.pdf")
                        + SafetyData.notice(2, "Expired notice", -100, -30, "<p>Gone</p>")
                        + SafetyData.notice(3, "Newer notice", -10, 100, "<p>Newer text</p>", "Letter", "newer.pdf")
                        + SafetyData.notice(4, "Coming notice", 10, 100, "<p>Later</p>"));

        assertEquals(2, adapter.getItemCount());
        assertEquals("Newer notice", ((ExpandableHeaderItem) adapter.getItem(0)).getTitle());
        assertEquals("Older notice", ((ExpandableHeaderItem) adapter.getItem(1)).getTitle());
        // The title ends with today's date because the fetch has just happened.
        assertTrue(title(adapter.getRecyclerView()).endsWith(today()));

        // A sticky header row is wrapped in a frame; the tap lands on the row inside it.
        RecyclerView list = adapter.getRecyclerView();
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // Expanding the first notice inserts its cover text and its one link, which pushes Older
        // notice to position 3.
        DocumentData.waitFor(() -> adapter.getItemCount() == 4);
        assertTrue(adapter.getItem(1) instanceof SubTextItem);
        assertTrue(adapter.getItem(2) instanceof SubLinkItem);
        assertEquals("Older notice", ((ExpandableHeaderItem) adapter.getItem(3)).getTitle());
    }

    @Test
    public void aNoticeWithoutCoverTextExpandsToItsLinksOnly() throws Exception {
        // With an empty cover text the expansion adds only the link row, making two items.
        FlexibleAdapter adapter = openNotices(SafetyData.notice(1, "Plain notice", -5, 5, "", "Letter", "letter.pdf"));

        ((ViewGroup) adapter.getRecyclerView().getChildAt(0)).getChildAt(0).performClick();
        DocumentData.waitFor(() -> adapter.getItemCount() == 2);
        assertTrue(adapter.getItem(1) instanceof SubLinkItem);
    }

    /** The long title's second line tells the day the notices were last fetched. */
    private static String title(View view) {
        return ((TextView) view.getRootView().findViewById(R.id.titleText)).getText().toString();
    }

    /**
     * Formatted the way the app formats dates, so the comparison holds in any locale.
     */
    private static String today() {
        return LocalDate.now().format(DocumentFormatter.createDateFormatter(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theSafetyInformationMenuOpensTheNoticesScreen() throws Exception {
        server = SafetyData.serve(folder.getRoot(), "", "");
        // The test then waits until the store records today as its last update, so the fetch is
        // done before the screen is recreated.
        ActivityController<SafetyInformationActivity> screen = Robolectric.buildActivity(SafetyInformationActivity.class).setup();
        SafetyNoticeStore store = App.getInstance().getAppComponent().getSafetyNoticeStore();
        DocumentData.waitFor(() -> LocalDate.now().equals(store.lastUpdatedDate.get()));
        // Reopened after the fetch, the screen's title carries its date.
        SafetyInformationActivity activity = screen.recreate().get();
        RecyclerView menu = DocumentData.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // The menu has two rows, and the first leads to the notices screen.
        DocumentData.waitFor(() -> menu.getChildCount() == 2);
        assertTrue(title(menu).endsWith(today()));

        menu.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafetyNoticesActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
