/*
 * Checks that ConnectivityUtils.downloadUpdates fills and updates the documents realm and the
 * searchable realm from a local back end that serves JSON files from a temporary folder.
 * startServer writes manufacturers, subsection headings and two documents. It then starts the back
 * end and empties both realms, so each test begins from nothing. download wires the realm and
 * notice APIs the way the app does, and records every progress callback from the whole-database
 * download. The update test rewrites the served files between two downloads to send a change
 * delta. The failure test serves broken JSON and checks that the earlier data survives.
 */
package connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiClientFactory;
import app.api.NoticeApi;
import app.api.RealmApi;

import fi.galrevel.pf.App;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Item;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.Searchable;
import fi.galrevel.pf.model.realm.Section;
import fi.galrevel.pf.model.realm.Subsection;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.model.realm.Vnr;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.server.BackendServer;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The documents realm filled and updated from the back-end stand-in through downloadUpdates.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdatesTest {

    /**
     * Holds the JSON files the back end serves. Rewriting a file changes what the next request
     * returns.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;
    private App app;
    /**
     * Each entry is {bytes read, total bytes}, as the notice API's listener reports them.
     */
    private final List<long[]> progress = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Every document built by document() names manufacturer 7, so these two files cover all
        // the references the documents make.
        write("manufacturers.json", "[{\"id\": 7, \"name\": \"Maker Oy\", \"wholesaler\": \"\", \"extra\": \"\","
                + " \"image\": {\"uri\": \"logo.png\"}}]");
        write("subsection-headings.json", "[{\"id\": 4, \"text\": \"Dosage\"}]");
        write("documents.json", "[" + document(1, "spc", "Paracet", "2026-01-01T00:00:00Z") + ","
                + document(2, "nospc", "Ibumax", "2026-01-01T00:00:00Z") + "]");
        // Must run before download() builds the API clients, because it sets the back-end URL
        // those clients read.
        server = TestBackend.start(folder.getRoot());
        app = (App) RuntimeEnvironment.getApplication();
        // The realm configurations must exist before the realms are opened below.
        app.initRealmIfNeeded();
        // The realm files may be left from another test in this process; each test starts empty.
        for (Realm realm : new Realm[]{Realm.getDefaultInstance(), Realm.getInstance(App.searchableConfig)}) {
            // Clears the default realm and the searchable realm in one transaction each, then
            // closes them, so no instance stays open during the test.
            realm.executeTransaction(Realm::deleteAll);
            realm.close();
        }
    }

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    private void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A document in the back end's JSON, taken by mouth, with a VNR, a barcode and one subsection. */
    public static String document(int id, String type, String tradeName, String changed) {
        // The id is appended to the VNR and to the barcode, so every document's values differ. For
        // id 1 the VNR is 123451 and the barcode is 6412345123451. All documents share route PO,
        // heading 4 and manufacturer 7.
        return "{\"documentId\": " + id + ", \"type\": \"" + type + "\", \"title\": \"" + tradeName + " 500 mg\","
                + " \"sign\": \"\", \"manufacturerId\": 7, \"changed\": \"" + changed + "\","
                + " \"tradeNames\": [{\"name\": \"" + tradeName + "\"}], \"administrationRoutes\": [{\"name\": \"PO\"}],"
                + " \"vnrs\": [{\"number\": \"12345" + id + "\", \"barcodes\": [{\"number\": \"641234512345" + id + "\"}]}],"
                + " \"sections\": [{\"heading\": 4, \"subsections\": [{\"heading\": 4, \"order\": 1,"
                + " \"items\": [{\"order\": 1, \"paragraph\": \"Take one.\"}]}]}]}";
    }

    /**
     * A successful run must emit exactly download, save and index, in that order, and then
     * complete. Any other sequence, or an error, fails the calling test.
     */
    private void download() {
        RealmApi realmApi = ApiClientFactory.createRealmApi(app);
        NoticeApi noticeApi = ApiClientFactory.createNoticeApi(app, (read, total, done) -> progress.add(new long[]{read, total}));
        ConnectivityUtils.downloadUpdates(app, realmApi, noticeApi).test()
                .assertValues(ConnectivityUtils.STEP_DOWNLOAD, ConnectivityUtils.STEP_SAVE, ConnectivityUtils.STEP_INDEX)
                .assertComplete();
    }

    /**
     * Collects the original texts indexed for one document id in the searchable realm.
     */
    private static List<String> searchables(Realm searchableRealm, int targetId) {
        List<String> texts = new ArrayList<>();
        for (Searchable searchable : searchableRealm.where(Searchable.class).equalTo("targetId", targetId).findAll()) {
            texts.add(searchable.realmGet$original());
        }
        return texts;
    }

    @Test
    public void anEmptyRealmGetsTheWholeDatabaseWithProgressAndIndex() {
        download();

        // Closes both realms through try-with-resources before the progress is checked.
        try (Realm realm = Realm.getDefaultInstance(); Realm searchableRealm = Realm.getInstance(App.searchableConfig)) {
            assertEquals(2, realm.where(Document.class).findAll().size());
            Document paracet = DocumentsManager.getDocument(realm, 1);
            assertEquals("Paracet 500 mg", paracet.realmGet$title());
            Section section = (Section) paracet.realmGet$sections().get(0);
            Subsection subsection = (Subsection) section.realmGet$subsections().get(0);
            assertEquals("Take one.", ((Item) subsection.realmGet$items().get(0)).realmGet$paragraph());
            Manufacturer maker = DocumentsManager.getManufacturer(realm, 7);
            assertEquals("logo.png", maker.realmGet$image().realmGet$uri());
            assertEquals("Dosage", realm.where(SubsectionHeading.class).equalTo("id", 4).findFirst().realmGet$text());
            // The storage base URL saved with the data is the address of the back end it was
            // downloaded from.
            assertEquals(server.getUrl(), DocumentsManager.getStorageBaseUrl(realm));
            assertNotNull(realm.where(Metadata.class).findFirst());
            assertTrue(searchables(searchableRealm, 1).contains("Paracet"));
            assertTrue(searchables(searchableRealm, 2).contains("Ibumax"));
        }
        // The whole database comes with its length, so the listener reaches all of it.
        long[] last = progress.get(progress.size() - 1);
        // A positive total shows the response declared its length. Read equal to total shows the
        // listener saw the whole body.
        assertTrue(last[1] > 0);
        assertEquals(last[1], last[0]);
    }

    @Test
    public void anUpdateRemovesDeletedDocumentsAndReplacesChangedOnes() throws Exception {
        download();
        // Sixty seconds in the future, so these changes are newer than anything stored by the
        // first download.
        String later = Instant.now().plusSeconds(60).toString();
        write("documents.json", "[" + document(2, "nospc", "Ibumax Forte", later) + ","
                + document(3, "spc", "Nasal", later) + "]");
        // Deletes document 1, which the new documents.json no longer lists.
        write("deleted-documents.json", "[{\"documentId\": 1, \"type\": \"spc\", \"deleted\": \"" + later + "\"}]");
        // Only progress from the second download should remain for the final check.
        progress.clear();

        download();

        try (Realm realm = Realm.getDefaultInstance(); Realm searchableRealm = Realm.getInstance(App.searchableConfig)) {
            assertNull(DocumentsManager.getDocument(realm, 1));
            assertEquals("Ibumax Forte 500 mg", DocumentsManager.getDocument(realm, 2).realmGet$title());
            assertEquals("Nasal 500 mg", DocumentsManager.getDocument(realm, 3).realmGet$title());
            assertEquals(2, realm.where(Document.class).findAll().size());
            // The replaced and deleted documents leave no sections or VNRs behind.
            assertEquals(2, realm.where(Section.class).findAll().size());
            assertEquals(2, realm.where(Vnr.class).findAll().size());
            assertEquals(1, realm.where(Manufacturer.class).findAll().size());
            // The route that all the documents name, stored once.
            assertEquals(1, realm.where(AdministrationRoute.class).findAll().size());
            // Deleting a document also removes its index entries.
            assertTrue(searchables(searchableRealm, 1).isEmpty());
            assertTrue(searchables(searchableRealm, 2).contains("Ibumax Forte"));
        }
        // Deltas come through the realm API, not the whole-database download.
        assertTrue(progress.isEmpty());
    }

    @Test
    public void aFailedDownloadLeavesTheDataAsItWas() throws Exception {
        download();
        // Truncated JSON, so parsing fails partway through the download step.
        write("documents.json", "[{\"documentId\": ");

        RealmApi realmApi = ApiClientFactory.createRealmApi(app);
        NoticeApi noticeApi = ApiClientFactory.createNoticeApi(app, (read, total, done) -> { });
        // Only the download step is emitted before the error, so nothing is saved or indexed.
        ConnectivityUtils.downloadUpdates(app, realmApi, noticeApi).test()
                .assertValues(ConnectivityUtils.STEP_DOWNLOAD)
                .assertError(Throwable.class);

        try (Realm realm = Realm.getDefaultInstance()) {
            // Still the two documents from the first download.
            assertEquals(2, realm.where(Document.class).findAll().size());
        }
    }
}
