/*
 * Starts the app from its launcher intent against a local back-end that serves JSON files from a
 * data folder. The test waits for the splash screen to download and finish, then opens the search
 * screen it started and checks the stored rows against the served files. Set-up writes a small
 * data set unless the pf.data property names a folder, starts the server, and empties both realms.
 * The expected counts are read back from the same files, so the test holds for any served folder.
 * The visible texts of each screen are printed.
 */
package fi.galrevel.pf.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static connectivity.DownloadUpdatesTest.document;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.TestWorkManager;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Searchable;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.search.SearchActivity;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A fresh app started through its launcher against the back-end stand-in. README's start command:
 * {@code -Dpf.data=<folder>} serves that data folder instead of the small one written here, and the
 * screens are printed once the first download is done.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The temporary folder serves as the data folder only when no property is given, and JUnit
     * deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A folder given here is served as it is and nothing is written into it.
        String given = System.getProperty("pf.data");
        data = given != null ? new File(given) : folder.getRoot();
        if (given == null) {
            // One manufacturer with id 7, with its wholesaler and extra fields left empty.
            write("manufacturers.json", "[{\"id\": 7, \"name\": \"Maker Oy\", \"wholesaler\": \"\", \"extra\": \"\"}]");
            write("subsection-headings.json", "[{\"id\": 4, \"text\": \"Dosage\"}]");
            // Both taken by mouth: a route is stored once for all the documents that name it.
            write("documents.json", "[" + document(1, "spc", "Paracet", "2026-01-01T00:00:00Z") + ","
                    + document(2, "spc", "Ibumax", "2026-01-01T00:00:00Z") + "]");
        }
        // The server is started before the work manager and the realms, so it is already listening
        // when the app begins to ask for data.
        server = TestBackend.start(data);
        TestWorkManager.initialize();
        App app = (App) RuntimeEnvironment.getApplication();
        // Realm must be initialised before the default instance and searchableConfig are opened
        // below.
        app.initRealmIfNeeded();
        // A fresh app: the realm files may be left from another test in this process.
        for (Realm realm : new Realm[]{Realm.getDefaultInstance(), Realm.getInstance(App.searchableConfig)}) {
            // Each realm is closed after clearing, so the test begins with no instance held open.
            realm.executeTransaction(Realm::deleteAll);
            realm.close();
        }
    }

    @After
    public void stopServer() {
        // Each test starts its own server, so each one is stopped here.
        TestBackend.stop(server);
    }

    private void write(String name, String json) throws Exception {
        Files.write(new File(data, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A missing file gives an empty array, so the expected count for that kind of row is zero.
     */
    private JsonArray read(String name) throws Exception {
        File file = new File(data, name);
        return file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray() : new JsonArray();
    }

    /** The texts a user sees on the screen, top to bottom. */
    private static List<String> shownTexts(View view, List<String> texts) {
        // isShown also checks the ancestors, so texts inside hidden groups are skipped even though
        // the recursion still visits them. Texts that are blank after trimming are left out.
        if (view instanceof TextView && view.isShown() && !((TextView) view).getText().toString().trim().isEmpty()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    @Test
    public void theLauncherDownloadsTheDatabaseAndOpensSearch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so this checks that the launcher
        // opens the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The loop waits up to 400 × 50 ms, about twenty seconds, for the splash to finish. If it
        // never finishes, no activity is started, next is null, and the assertion after it throws.
        for (int i = 0; i < 400 && !splash.get().isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Splash: " + shownTexts(splash.get().getWindow().getDecorView(), new ArrayList<>()));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The splash is torn down before search is built, as happens when the real handover takes
        // place.
        splash.pause().stop().destroy();

        // Search is built with the exact intent the splash started, so any extras it carries reach
        // the screen.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Search: " + shownTexts(search.get().getWindow().getDecorView(), new ArrayList<>()));
        // Just updated: no prompt that the data is old.
        assertNull(ShadowDialog.getLatestDialog());

        // Both realms are opened in try-with-resources so they are closed even when an assertion
        // fails.
        try (Realm realm = Realm.getDefaultInstance(); Realm searchableRealm = Realm.getInstance(App.searchableConfig)) {
            // Each count must equal the number of entries in the served file; for the written data
            // these are 2, 1 and 1.
            assertEquals(read("documents.json").size(), realm.where(Document.class).findAll().size());
            assertEquals(read("manufacturers.json").size(), realm.where(Manufacturer.class).findAll().size());
            assertEquals(read("subsection-headings.json").size(), realm.where(SubsectionHeading.class).findAll().size());
            // Every served document's documentId must have a Searchable row with that targetId in
            // the separate searchable realm.
            for (JsonElement document : read("documents.json")) {
                int id = document.getAsJsonObject().get("documentId").getAsInt();
                assertNotNull(searchableRealm.where(Searchable.class).equalTo("targetId", id).findFirst());
            }
        }
        // Search must stay open, so nothing on it sent the user back or closed it.
        assertFalse(search.get().isFinishing());
        search.pause().stop().destroy();
    }
}
