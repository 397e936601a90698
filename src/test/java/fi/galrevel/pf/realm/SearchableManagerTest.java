/*
 * Tests SearchableManager, which rebuilds a separate searchable realm from the documents realm and
 * answers term searches against it. Before each test the documents realm gets one manufacturer,
 * two documents of it and Metadata with a fixed update time; recreate has to run before found can
 * return anything. One test checks what the index matches and that the update time is carried
 * over, the other that a recreate which throws leaves the previous index in place.
 */
package fi.galrevel.pf.realm;

import static fi.galrevel.pf.ui.document.DocumentData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.model.realm.Vnr;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchableManagerTest {

    /**
     * Target types passed to every search, covering both document types stored here.
     */
    private static final List<TargetType> DOCUMENTS = Arrays.asList(TargetType.SPC, TargetType.NOSPC);

    private Realm realm;

    /**
     * Package-private so DocumentsManagerTest reuses it: builds a document of manufacturer 9 whose
     * title equals its single trade name, with one VNR of the given number.
     */
    static Document document(int id, String type, String tradeName, String vnrNumber) {
        TradeName name = new TradeName();
        name.name = tradeName;
        Vnr vnr = new Vnr();
        vnr.number = vnrNumber;
        Document document = new Document();
        document.documentId = id;
        document.type = type;
        document.title = tradeName;
        document.manufacturerId = 9;
        document.tradeNames = list(name);
        document.vnrs = list(vnr);
        return document;
    }

    @Before
    public void fillDocumentsRealm() {
        // The configurations are static, so each test's application sets them anew
        App.bookmarksConfig = null;
        ((App) RuntimeEnvironment.getApplication()).initRealmIfNeeded();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Manufacturer manufacturer = new Manufacturer();
            manufacturer.id = 9;
            manufacturer.name = "Orion";
            r.copyToRealm(manufacturer);
            r.copyToRealm(document(1, "spc", "Burana", "012345"));
            r.copyToRealm(document(2, "nospc", "Panadol", "654321"));
            // A fixed time lets the test compare it with the copy recreate writes into the
            // searchable realm.
            r.createObject(Metadata.class).realmSet$lastUpdateTime(new Date(5000));
        });
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    /**
     * Returns the ids of targets that match every term, read from commonTargetIds.
     */
    private static List<Integer> found(String... terms) {
        return SearchableManager.searchResults(Arrays.asList(terms), DOCUMENTS).commonTargetIds;
    }

    @Test
    public void recreateIndexesDocumentsForSearch() {
        // recreate reports a finished rebuild with true.
        assertTrue(SearchableManager.recreate());

        assertEquals(Arrays.asList(1), found("bur"));
        // The manufacturer's name is indexed for each of its documents
        assertEquals(Arrays.asList(1, 2), found("orion"));
        // Terms are ANDed
        assertEquals(Arrays.asList(2), found("orion", "pana"));
        // A VNR matches only from its start
        assertEquals(Arrays.asList(1), found("0123"));
        // The digits occur inside document 1's VNR but not at its start, so nothing is found.
        assertEquals(Arrays.asList(), found("2345"));
        // The searchable realm is opened through its own configuration, and try-with-resources
        // closes this instance.
        try (Realm searchable = Realm.getInstance(App.searchableConfig)) {
            assertEquals(new Date(5000), searchable.where(Metadata.class).findFirst().realmGet$lastUpdateTime());
        }
    }

    @Test
    public void failedRecreateKeepsTheEarlierIndex() {
        // Builds the first index from documents 1 and 2.
        SearchableManager.recreate();
        realm.executeTransaction(r -> {
            // Removing Metadata makes the next recreate throw; document 3 is added so that a
            // rebuild which did go through would be visible in the searches below.
            r.where(Metadata.class).findAll().deleteAllFromRealm();
            r.copyToRealm(document(3, "spc", "Ibusal", "111111"));
        });

        try {
            SearchableManager.recreate();
            fail();
        } catch (NullPointerException expected) {
            // No Metadata in the documents realm: the transaction is rolled back
        }

        // The old index still answers, and document 3 never got into it.
        assertEquals(Arrays.asList(1), found("bur"));
        assertEquals(Arrays.asList(), found("ibu"));
    }
}
