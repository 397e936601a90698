/*
 * Drives the splash view model directly against a local server that serves a temporary folder,
 * with its loaders built by hand from the AppModule factories. A broken documents file must leave
 * the model enabled with the failure title, and a retry after fixing the file must finish and
 * store the document. Once data is stored, a start without staleness must finish without fetching
 * documents again. A stale start must fetch the broken file and fail.
 */
package fi.galrevel.pf.ui.splash;

import static fi.galrevel.pf.ui.document.DocumentData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.api.ApiClientFactory;
import app.res.StringIds;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.server.BackendServer;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import modules.AppModule;
import modules.SafetyNoticeStoreFactory;
import modules.ShortageJsonApiFactory;
import modules.ShortageNotificationStoreFactory;
import modules.StaticJsonApiFactory;
import modules.SupportMaterialStoreFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash steps against the back-end stand-in: the first download, and a failure then a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {

    /**
     * One document, id 1, naming manufacturer 7, so a successful download leaves a document count
     * of 1.
     */
    private static final String DOCUMENTS = "[{\"documentId\": 1, \"type\": \"spc\", \"title\": \"Paracet\","
            + " \"sign\": \"\", \"manufacturerId\": 7, \"changed\": \"2026-01-01T00:00:00Z\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;
    private App app;
    private SplashViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start(folder.getRoot());
        app = (App) RuntimeEnvironment.getApplication();
        app.prepareUpdate();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The documents realm is emptied so counts start at zero in each test.
            realm.executeTransaction(Realm::deleteAll);
        }
        AppModule module = new AppModule(app);
        viewModel = new SplashViewModel(null, ApiClientFactory.createRealmApi(app),
                new SafetyInformationLoader(app, SafetyNoticeStoreFactory.create(module).get(),
                        SupportMaterialStoreFactory.create(module).get(), StaticJsonApiFactory.create(module, () -> app).get()),
                new ShortageNotificationLoader(app, ShortageNotificationStoreFactory.create(module).get(),
                        ShortageJsonApiFactory.create(module, () -> app).get()),
                app);
    }

    @After
    public void tearDown() {
        // The view model is destroyed before the server stops, so no running step is left calling
        // a closed server.
        viewModel.destroy();
        TestBackend.stop(server);
    }

    private void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }


    /**
     * Opens and closes its own realm on each call, so it can be used from the test thread at any
     * point.
     */
    private static int documentCount() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Document.class).findAll().size();
        }
    }

    @Test
    public void aFailedDownloadOffersRetryAndTheRetrySucceeds() throws Exception {
        // "[{" is an unterminated JSON array, so reading the documents fails.
        write("documents.json", "[{");

        viewModel.start(false);
        // Waiting on enabled rather than finished, because a failure leaves finished false and
        // turns enabled on for the retry.
        waitFor(viewModel.enabled::get);

        assertFalse(viewModel.visible.get());
        assertEquals(app.getString(StringIds.splashFailed), viewModel.title.get());
        assertFalse(viewModel.finished.get());

        write("documents.json", DOCUMENTS);
        viewModel.retryUpdate();
        // The retry reads the repaired file from the same folder.
        waitFor(viewModel.finished::get);

        // Success turns enabled back off, so no retry is left on offer.
        assertFalse(viewModel.enabled.get());
        assertEquals(1, documentCount());
    }

    @Test
    public void storedDataIsNotDownloadedAgainUnlessStale() throws Exception {
        write("documents.json", DOCUMENTS);
        viewModel.start(false);
        waitFor(viewModel.finished::get);
        // A fresh app downloads the database, then loads the notices.
        assertEquals(1, documentCount());
        // After finishing, the step still holds the notices step, which is the last one run.
        assertEquals(SplashViewModel.STEP_NOTICES, viewModel.step.get());
        assertFalse(viewModel.enabled.get());
        write("documents.json", "[{");
        // Resetting finished makes the next wait block until a new run completes, instead of
        // returning at once.
        viewModel.finished.set(false);

        // Without STALE_DATA the broken database is never asked for.
        viewModel.start(false);
        // Finishing with the broken file still in place shows that the documents were not fetched.
        waitFor(viewModel.finished::get);

        viewModel.start(true);
        // With stale set, the broken file is fetched and the run fails, which is seen as enabled
        // turning on again after the earlier success cleared it.
        waitFor(viewModel.enabled::get);
    }
}
