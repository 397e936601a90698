/*
 * Resets the app's default realm to one manufacturer, three documents and a Metadata row, then
 * rebuilds the search index over them. document() builds each document with a single trade name,
 * substance and route, and empty lists for the rest. put initialises the realm and writes
 * everything in one transaction. It then recreates the index and throws if that fails, so callers
 * open their own realm instance afterwards.
 */
package results;

import static fi.galrevel.pf.ui.document.DocumentData.list;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.realm.SearchableManager;

import io.realm.Realm;

import java.util.Date;

/**
 * Three documents of manufacturer 5 "Pharmaco" put into the app's documents realm, then indexed by
 * SearchableManager: SPC Burana (ibuprofen, PO) id 1, SPC Burinex (bumetanide, IV) id 2, NOSPC
 * Burow (aluminium acetate, other route) id 3.
 */
public final class SearchDocuments {
    private SearchDocuments() {
    }

    /**
     * The title repeats the trade name, and manufacturerId 5 ties every document to the
     * manufacturer written in put; the remaining list fields get empty lists rather than being
     * left unset.
     */
    private static Document document(int id, String type, String tradeName, String substance, String route) {
        TradeName name = new TradeName();
        name.name = tradeName;
        Substance active = new Substance();
        active.name = substance;
        AdministrationRoute administrationRoute = new AdministrationRoute();
        administrationRoute.name = route;
        Document document = new Document();
        document.documentId = id;
        document.type = type;
        document.title = tradeName;
        document.manufacturerId = 5;
        document.tradeNames = list(name);
        document.spcTopLevelSubstances = list(active);
        document.administrationRoutes = list(administrationRoute);
        document.indications = list();
        document.vnrs = list();
        document.sections = list();
        return document;
    }

    public static void put(App app) {
        // The realm must be set up before getDefaultInstance is called.
        app.initRealmIfNeeded();
        // Try-with-resources closes this instance once the transaction ends; the test opens its
        // own.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // The realm files outlive a test, so each starts from empty ones.
                r.deleteAll();
                Manufacturer manufacturer = new Manufacturer();
                manufacturer.id = 5;
                manufacturer.name = "Pharmaco";
                r.copyToRealm(manufacturer);
                r.copyToRealm(document(1, "spc", "Burana", "ibuprofen", "PO"));
                r.copyToRealm(document(2, "spc", "Burinex", "bumetanide", "IV"));
                r.copyToRealm(document(3, "nospc", "Burow", "aluminium acetate", "OTHER"));
                Metadata metadata = new Metadata();
                metadata.lastUpdateTime = new Date();
                r.copyToRealm(metadata);
            });
        }
        // Indexing comes after the transaction has been committed. A false return becomes an
        // exception, so setup fails instead of the searches running without an index.
        if (!SearchableManager.recreate()) {
            throw new IllegalStateException("searchable index not built");
        }
    }
}
