/*
 * Tests the document lookups and the asynchronous search in DocumentsManager against two documents
 * written before each test. Setup resets the bookmarks configuration and initialises the realms,
 * then stores a manufacturer, two documents with different administration routes and a Metadata
 * row in one transaction. A code lookup tries stored barcodes first and falls back to the VNR held
 * in a national GTIN. Search runs findAsync with the three notice stores and blocks for its first
 * emission, after SearchableManager has rebuilt the index from these documents.
 */
package fi.galrevel.pf.realm;

import static fi.galrevel.pf.ui.document.DocumentData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.RouteOfAdministration;
import fi.galrevel.pf.model.Search;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Barcode;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.DosageForm;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.SalesLicense;
import fi.galrevel.pf.model.realm.Strength;
import fi.galrevel.pf.model.realm.Vnr;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DocumentsManagerTest {

    /**
     * Default realm opened in setup and closed after each test; every lookup and search reads
     * through it.
     */
    private Realm realm;

    /**
     * Replaces any routes on the document with a single route of the given name and returns the
     * same object, so it can be used inline in copyToRealm.
     */
    private static Document withRoute(Document document, String route) {
        AdministrationRoute administrationRoute = new AdministrationRoute();
        administrationRoute.name = route;
        document.administrationRoutes = list(administrationRoute);
        return document;
    }

    @Before
    public void fillDocumentsRealm() {
        // Cleared so initRealmIfNeeded sets up the realm configurations again for this test's
        // application.
        App.bookmarksConfig = null;
        ((App) RuntimeEnvironment.getApplication()).initRealmIfNeeded();
        // Document 1 has its barcode only deep under its trade name, document 2 a VNR of its own
        Barcode barcode = new Barcode();
        barcode.number = "6412345678907";
        Vnr licensed = new Vnr();
        licensed.number = "111111";
        licensed.barcodes = list(barcode);
        SalesLicense license = new SalesLicense();
        license.vnrs = list(licensed);
        Strength strength = new Strength();
        strength.salesLicenses = list(license);
        DosageForm form = new DosageForm();
        form.strengths = list(strength);
        // Document 1 gets an empty VNR number, so it can only be found through the barcode nested
        // under its trade name.
        Document first = SearchableManagerTest.document(1, "spc", "Burana", "");
        // The dosage form chain is attached to the trade name the helper built, rather than added
        // as a second trade name.
        first.tradeNames.get(0).dosageForms = list(form);
        Document second = SearchableManagerTest.document(2, "spc", "Burana Forte", "012345");

        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Manufacturer manufacturer = new Manufacturer();
            manufacturer.id = 9;
            r.copyToRealm(manufacturer);
            r.copyToRealm(withRoute(first, "PO"));
            r.copyToRealm(withRoute(second, "IV"));
            // recreate copies the last update time from Metadata and fails when no row exists, so
            // one is stored here.
            r.createObject(Metadata.class).realmSet$lastUpdateTime(new Date());
        });
    }

    @After
    public void closeRealm() {
        realm.close();
        // The scheduler hooks a test sets are global, so they are reset here to keep them out of
        // later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void codeFindsADocumentByNestedBarcodeElseByItsVnr() {
        assertEquals(1, DocumentsManager.getDocument(realm, "6412345678907").realmGet$documentId());
        // No barcode matches, so the VNR inside the national GTIN is looked up
        assertEquals(2, DocumentsManager.getDocument(realm, "7046260123458").realmGet$documentId());
        // A valid GTIN outside the national range holds no VNR
        assertNull(DocumentsManager.getDocument(realm, "6412345678914"));
        // Only manufacturer 9 is stored, so id 5 gives null.
        assertNull(DocumentsManager.getManufacturer(realm, 5));
    }

    /**
     * Runs one search with the given text and route filter and returns the document ids of the
     * results in the order they were emitted; blockingFirst waits for the first emission only.
     */
    private List<Integer> search(String text, EnumSet<RouteOfAdministration> routes) {
        Context context = RuntimeEnvironment.getApplication();
        Collection<SearchResult> results = DocumentsManager.findAsync(realm, new Search(text, routes),
                new SafetyNoticeStore(context), new SupportMaterialStore(context), new ShortageNotificationStore(context))
                .blockingFirst();
        List<Integer> ids = new ArrayList<>();
        for (SearchResult result : results) ids.add(result.documentResult().id());
        return ids;
    }

    @Test
    public void searchFindsByTradeNameAndKeepsTheSelectedRoutes() {
        // The search hops to the io and main threads; here both run in place
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The search index is rebuilt from the two stored documents before searching; without it
        // the searchable realm would not reflect them.
        SearchableManager.recreate();

        // Both trade names start with the term; the results are compared as sets because their
        // order is not what this check is about.
        assertEquals(new TreeSet<>(List.of(1, 2)), new TreeSet<>(search("Burana", EnumSet.noneOf(RouteOfAdministration.class))));
        // The lowercase term still matches, and only document 2's trade name contains it.
        assertEquals(List.of(2), search("forte", EnumSet.noneOf(RouteOfAdministration.class)));
        // With PO selected, document 2, whose only route is IV, is dropped.
        assertEquals(List.of(1), search("burana", EnumSet.of(RouteOfAdministration.PO)));
    }
}
