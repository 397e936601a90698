/*
 * Runs DownloadWorker.doWork directly on the test thread, against a local back end that serves one
 * document. The worker is built with hand-made WorkerParameters. Their executor runs tasks inline,
 * and their foreground updater records each notification and returns a future that is already
 * complete. setUp empties the documents realm and resets the resumed-screen count. The tests then
 * check the stored documents, the retry result when offline, and the titles, progress and cancel
 * action of the notifications.
 */
package fi.galrevel.pf.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.res.StringIds;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.TestWorkManager;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.base.BaseActivity;

import io.realm.Realm;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The background update run on the test thread, with WorkerParameters whose foreground updater
 * keeps the progress notifications the worker posts.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;
    private App app;
    /**
     * Every notification handed to the foreground updater, in the order the worker posted them.
     */
    private final List<Notification> notifications = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // One minimal document with no sections or VNRs; the test only counts documents.
        Files.write(new File(folder.getRoot(), "documents.json").toPath(), ("[{\"documentId\": 1, \"type\": \"spc\","
                + " \"title\": \"Paracet\", \"sign\": \"\", \"manufacturerId\": 7, \"changed\": \"2026-01-01T00:00:00Z\"}]")
                .getBytes(StandardCharsets.UTF_8));
        server = TestBackend.start(folder.getRoot());
        // Must run before any worker is built, because Robolectric never runs the provider that
        // would set up WorkManager.
        TestWorkManager.initialize();
        app = (App) RuntimeEnvironment.getApplication();
        app.initRealmIfNeeded();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        // Screens that other tests in this process left resumed would make the worker stand aside.
        Field running = BaseActivity.class.getDeclaredField("RUNNING_COUNT");
        running.setAccessible(true);
        running.setInt(null, 0);
    }

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    private DownloadWorker worker() {
        // Runnable::run is the task executor, so any task the worker submits runs inline.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null,
                (Context context, UUID id, ForegroundInfo info) -> {
                    notifications.add(info.getNotification());
                    SettableFuture<Void> done = SettableFuture.create();
                    // Completing the future at once means the worker never waits on the foreground
                    // update.
                    done.set(null);
                    return done;
                });
        return new DownloadWorker(app, parameters);
    }

    private static int documentCount() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Document.class).findAll().size();
        }
    }

    @Test
    public void aRunUpdatesTheDataAndShowsItsProgress() {
        // The call is made directly, so the whole download has finished when it returns.
        assertEquals(ListenableWorker.Result.success(), worker().doWork());

        assertEquals(1, documentCount());
        Notification first = notifications.get(0);
        Notification last = notifications.get(notifications.size() - 1);
        assertEquals(0, first.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(app.getString(StringIds.downloadInProgress), first.extras.getString(Notification.EXTRA_TITLE));
        // Until the end the notification offers to cancel the download.
        assertEquals(1, first.actions.length);
        assertEquals(100, last.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(app.getString(StringIds.downloadComplete), last.extras.getString(Notification.EXTRA_TITLE));
        // Notification actions may be null or empty when none were added; either counts as no
        // cancel action.
        assertTrue(last.actions == null || last.actions.length == 0);
    }

    @Test
    public void anOfflineRunRetriesWithoutNotice() {
        // With no active network the worker treats the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Retry leaves the run to be scheduled again, and nothing was downloaded or shown.
        assertEquals(ListenableWorker.Result.retry(), worker().doWork());

        assertEquals(0, documentCount());
        assertTrue(notifications.isEmpty());
    }
}
