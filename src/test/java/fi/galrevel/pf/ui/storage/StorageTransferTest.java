/*
 * Moves the app's realm files between storage locations through the storage screens. Picking the
 * location that is not current starts a transfer screen, which copies the documents and bookmarks
 * realms off the main thread and switches the current path. A move into a missing directory must
 * report failure and leave the files and the path unchanged. Each test lowers SDK_INT and clears
 * bookmarksConfig before reinitialising the realms, then restores the real SDK afterwards.
 */
package fi.galrevel.pf.ui.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.StorageLocator;
import app.res.StringIds;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * StorageLocator offers external locations only below API 30, so the device reports API 29 while
 * these tests run on SDK 35. No test waits out the restart after a transfer: it would end the process.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTransferTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The real SDK is captured when the test instance is constructed, before the set-up overwrites
     * it, so the tear-down can put it back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    /** The realm configurations are statics, left by the test before at its own location. */
    @Before
    public void openTheRealmsOfThisTest() {
        // The SDK is lowered before initRealmIfNeeded, so the locations and configurations are
        // chosen as they would be for API 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // Clearing the config makes initRealmIfNeeded build it anew for this test's location.
        App.bookmarksConfig = null;
        app.initRealmIfNeeded();
    }

    @After
    public void restoreTheSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Document 42 in the documents realm and its bookmark in the bookmarks realm. */
    private void addBookmarkedDocument() {
        try (Realm documents = Realm.getDefaultInstance()) {
            documents.executeTransaction(realm -> {
                Document document = new Document();
                document.realmSet$documentId(42);
                document.realmSet$type("spc");
                document.realmSet$title("Examplin 10 mg");
                // The document goes into the default realm, and its bookmark goes through the
                // repository into the bookmarks realm, so a move must carry both files.
                realm.copyToRealm(document);
            });
        }
        // NO_SUBSECTION_ID makes this a bookmark on the whole of document 42.
        app.getAppComponent().getRepository().addBookmark(new Bookmark(42, Bookmark.NO_SUBSECTION_ID));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the transfer screen until its copy, done off the main thread, has reported. */
    private StorageTransferActivity transfer(Intent intent) throws InterruptedException {
        ActivityController<StorageTransferActivity> controller =
                Robolectric.buildActivity(StorageTransferActivity.class, intent).setup();
        StorageTransferActivity activity = controller.get();
        // The loop polls up to 100 × 50 ms, about five seconds, while loading is on. Loading
        // turning off is taken as the sign that the copy has reported its outcome.
        for (int i = 0; i < 100 && activity.viewModel.loading.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroyed before the restart is due, which cancels it.
        controller.pause().stop().destroy();
        return activity;
    }

    @Test
    public void pickingTheOtherLocationMovesTheRealmsThereWithTheBookmarksAndDocuments()
            throws InterruptedException {
        addBookmarkedDocument();
        // The path before the move, compared against the path afterwards.
        String internal = app.storageManager.getCurrentPath();

        ActivityController<StorageActivity> storage = Robolectric.buildActivity(StorageActivity.class).setup();
        idle();
        RecyclerView list = storage.get().binding.recyclerView;
        // One row for the current location and one for the other.
        assertEquals(2, list.getChildCount());
        View current = list.getChildAt(0);
        // Only the current location's row shows the check mark.
        assertEquals(View.VISIBLE, current.findViewById(fi.galrevel.pf.R.id.optionCheck).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(fi.galrevel.pf.R.id.optionCheck).getVisibility());

        // The current location needs no move.
        current.performClick();
        // Null here means the click started no activity.
        assertNull(shadowOf(storage.get()).getNextStartedActivity());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(storage.get()).getNextStartedActivity();
        assertEquals(StorageTransferActivity.class.getName(), intent.getComponent().getClassName());
        // The new task closes the old screens and the realms they hold.
        storage.pause().stop().destroy();

        StorageTransferActivity activity = transfer(intent);

        assertEquals(app.getString(StringIds.storageTransferDone), activity.viewModel.message.get());
        String external = app.storageManager.getCurrentPath();
        // The current path must have changed to the picked location.
        assertFalse(internal.equals(external));
        assertTrue(new File(external, "bookmarks.realm").exists());
        assertTrue(new File(external, "default.realm").exists());
        // The files are gone from the old location, so the data was moved rather than copied.
        assertFalse(new File(internal, "bookmarks.realm").exists());
        assertFalse(new File(internal, "default.realm").exists());
        // A realm opened before the restart is the moved one.
        try (Realm documents = Realm.getDefaultInstance()) {
            assertNotNull(documents.where(Document.class).equalTo("documentId", 42).findFirst());
        }

        // What the restarted process opens.
        app.storageManager = new StorageLocator(app);
        App.bookmarksConfig = null;
        app.initRealmIfNeeded();
        // The bookmarks config must now point at the new directory.
        assertEquals(external, App.bookmarksConfig.getRealmDirectory().getAbsolutePath());
        Realm bookmarks = Realm.getInstance(App.bookmarksConfig);
        // Exactly one bookmark for document 42, so the move did not duplicate it.
        assertEquals(1, bookmarks.where(Bookmark.class).equalTo("documentId", 42).findAll().size());
        bookmarks.close();
        Realm documents = Realm.getDefaultInstance();
        assertNotNull(documents.where(Document.class).equalTo("documentId", 42).findFirst());
        documents.close();
    }

    @Test
    public void aFailedMoveLeavesTheDataWhereItWas() throws InterruptedException {
        addBookmarkedDocument();
        app.getAppComponent().getRepository().close();
        String internal = app.storageManager.getCurrentPath();

        StorageTransferActivity activity = transfer(
                StorageTransferActivity.createIntent(app, new File(internal, "missing/dir").getPath()));

        assertEquals(app.getString(StringIds.storageTransferFailed), activity.viewModel.message.get());
        // Loading is off, so the polling loop stopped because the failure was reported, not
        // because it timed out.
        assertFalse(activity.viewModel.loading.get());
        // The path stays unchanged on failure, and the bookmarks file is still at the old
        // location.
        assertEquals(internal, app.storageManager.getCurrentPath());
        assertTrue(new File(internal, "bookmarks.realm").exists());
    }
}
