/*
 * Tests the navigation drawer shared by the app's screens, its last-update footer and its reaction
 * to removed storage. A test WorkManager is set up before each test and RxJava's scheduler hooks
 * are reset after, since one test swaps the computation scheduler. pick selects a drawer item
 * through onNavigationItemSelected, idles the looper past the delayed start and returns the
 * started intent or null. storeLastUpdate replaces all Metadata with one row holding the given
 * time, which the footer shows.
 */
package fi.galrevel.pf.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.res.StringIds;
import app.res.ViewIds;

import com.google.android.material.navigation.NavigationView;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestWorkManager;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.ui.bookmarks.BookmarksActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationActivity;
import fi.galrevel.pf.ui.search.SearchActivity;
import fi.galrevel.pf.ui.settings.SettingsActivity;
import fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @Before
    public void initializeWork() {
        TestWorkManager.initialize();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Deletes before inserting so exactly one Metadata row exists, whatever an earlier test
     * stored.
     */
    private static void storeLastUpdate(long time) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.where(Metadata.class).findAll().deleteAllFromRealm();
                Metadata metadata = new Metadata();
                metadata.realmSet$lastUpdateTime(new Date(time));
                r.copyToRealm(metadata);
            });
        }
    }

    /**
     * Reaches the NavigationView by position: the DrawerLayout is the content's first child and
     * the navigation view is the layout's second child.
     */
    private static NavigationView navigation(DrawerActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (NavigationView) ((DrawerLayout) content.getChildAt(0)).getChildAt(1);
    }

    private static Intent pick(DrawerActivity activity, int itemId) {
        activity.onNavigationItemSelected(navigation(activity).getMenu().findItem(itemId));
        // A screen starts 250 ms after the pick, while the drawer closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Gives null when no activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemStartsItsScreenButNotTheOneShowing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // screens and items are parallel arrays: the item at each index must start the screen at
        // the same index.
        Class<?>[] screens = {BookmarksActivity.class, SettingsActivity.class,
                SafetyInformationActivity.class, ShortageNotificationsActivity.class};
        int[] items = {res.ViewIds.navBookmarks, res.ViewIds.navSettings,
                res.ViewIds.navSafetyInformation, res.ViewIds.navShortageNotifications};
        for (int i = 0; i < items.length; i++) {
            Intent started = pick(search, items[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each start must carry FLAG_ACTIVITY_CLEAR_TOP, checked by masking the intent's
            // flags.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // Picking search while search is showing starts nothing.
        assertNull(pick(search, res.ViewIds.navSearch));

        // From another screen the same item does start search.
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals(SearchActivity.class.getName(),
                pick(bookmarks, res.ViewIds.navSearch).getComponent().getClassName());
    }

    @Test
    public void footerShowsTheStoredUpdateDateAndFollowsCommits() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The looper is idled first so the startup work has initialised the realms before
        // storeLastUpdate writes to them.
        shadowOf(Looper.getMainLooper()).idle();
        storeLastUpdate(1_600_000_000_000L);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView footer = search.findViewById(ViewIds.lastUpdatedText);
        // The expected text is built with the same format string the app reads from its resources,
        // so no date layout is hard-coded here.
        SimpleDateFormat format = new SimpleDateFormat(app.getString(StringIds.lastUpdatedDateFormat));

        assertEquals(app.getString(StringIds.lastUpdatedText, format.format(new Date(1_600_000_000_000L))),
                footer.getText().toString());

        // A later commit has to reach the footer already on screen once the looper idles, without
        // rebuilding the activity.
        storeLastUpdate(1_700_000_000_000L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringIds.lastUpdatedText, format.format(new Date(1_700_000_000_000L))),
                footer.getText().toString());
    }

    @Test
    public void removedStorageWarnsOnlyWhenTheDataIsGone() {
        // The exit timer runs on this scheduler, which the test never advances.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        App app = (App) RuntimeEnvironment.getApplication();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Intent removed = new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///storage/sdcard1"));

        // Internal storage stays available: nothing is shown.
        app.sendBroadcast(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // Pointing the app's current data path into the removed volume makes the same broadcast
        // count as losing the data.
        app.storageManager.setCurrentPath("/storage/sdcard1/pf");
        app.sendBroadcast(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(StringIds.storageLostMessage), ShadowToast.getTextOfLatestToast());
    }
}
