/*
 * Builds and queries a search index kept in a separate Realm opened with App.searchableConfig.
 * recreate() reads every Document and Manufacturer from the default Realm and turns each into
 * Searchable rows. Each row holds a text, a searchable type, a target id and a target type, and
 * all rows are written in one transaction together with the update time. searchResults() queries
 * those rows once per term and keeps only the targets that every term matched. The
 * createSearchablesFrom overloads and setLastUpdated are public, so callers can also build or
 * stamp rows outside recreate().
 */
package fi.galrevel.pf.realm;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.SearchableType;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Indication;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.Searchable;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.model.realm.Vnr;

import app.bookmark.SearchIndex;
import app.bookmark.SearchResultRank;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import util.SearchTextUtils;

import timber.log.Timber;

public class SearchableManager {

    private static final String REALM_CLOSED_ERROR = "SearchableRealm is closed.";
    private static final String DEFAULT_REALM_CLOSED_ERROR = "DefaultRealm is closed.";

    /**
     * Tries to recreate the database from scratch.
     *
     * @return true if recreation was successful.
     */
    public static boolean recreate() {
        Timber.d("Recreating searchables...");
        // A one-element array is used because the transaction lambda can only capture effectively
        // final locals; the flag becomes true only after every step inside the lambda has run.
        final boolean[] isSuccessful = new boolean[]{false};
        try (Realm searchableRealm = Realm.getInstance(App.searchableConfig)) {
            // Both Realms stay open for the whole transaction, because the documents,
            // manufacturers and metadata are read live from the default Realm while rows are
            // copied into the searchable one.
            try (Realm defaultRealm = Realm.getDefaultInstance()) {
                // Copy all documents from the main database and create searchables from them.
                RealmResults<Document> allDocuments = defaultRealm.where(Document.class).findAll();
                searchableRealm.executeTransaction(transactionRealm -> {
                    // Clear all old stuff
                    searchableRealm.deleteAll();
                    List<Searchable> searchables = new ArrayList<>();
                    for (Document document : allDocuments) {
                        searchables.addAll(SearchableManager.createSearchablesFrom(document, Document.class, defaultRealm));
                    }
                    searchableRealm.copyToRealm(searchables);
                    // Manufacturers get their own rows pointing at the manufacturer itself, in
                    // addition to the per-document manufacturer rows added above.
                    searchables = SearchableManager.createSearchablesFrom(defaultRealm.where(Manufacturer.class).findAll());
                    searchableRealm.copyToRealm(searchables);
                    // Copies the default database's Metadata update time into the searchable
                    // database's single Metadata row, inside the open transaction as
                    // setLastUpdated requires.
                    SearchableManager.setLastUpdated(searchableRealm, defaultRealm.where(Metadata.class).findFirst().realmGet$lastUpdateTime());
                    isSuccessful[0] = true;
                });
            }
        }
        Timber.d("Recreating searchables done: %b", isSuccessful[0]);
        return isSuccessful[0];
    }

    /**
     * Appends rows for each document in list order; documents whose type is neither SPC nor NOSPC
     * contribute nothing.
     */
    public static List<Searchable> createSearchablesFrom(List<Document> documentList, Realm defaultRealm) {
        List<Searchable> searchables = new ArrayList<>();
        for (Document document : documentList) {
            SearchableManager.addSearchablesFrom(document, defaultRealm, searchables);
        }
        return searchables;
    }

    /**
     * Throws IllegalStateException if the default Realm is closed, since the manufacturer lookup
     * needs it; any class other than Document yields an empty list.
     */
    public static <S extends RealmModel> List<Searchable> createSearchablesFrom(S model, Class<S> clazz, Realm defaultRealm) {
        if (defaultRealm.isClosed()) {
            throw new IllegalStateException(DEFAULT_REALM_CLOSED_ERROR);
        }

        List<Searchable> searchables = new ArrayList<>();
        if (Document.class.isAssignableFrom(clazz)) {
            SearchableManager.addSearchablesFrom((Document) model, defaultRealm, searchables);
        }
        return searchables;
    }

    /**
     * One row per manufacturer: its name as text, type MANUFACTURER, its own id as target and
     * MANUFACTURER as target type; no Realm is touched.
     */
    public static List<Searchable> createSearchablesFrom(List<Manufacturer> manufacturerList) {
        List<Searchable> searchables = new ArrayList<>();
        for (Manufacturer manufacturer : manufacturerList) {
            searchables.add(new Searchable(manufacturer.realmGet$name(), SearchableType.MANUFACTURER.toString(), manufacturer.realmGet$id(), TargetType.MANUFACTURER.toString()));
        }
        return searchables;
    }

    /**
     * Dispatches on the document type, so the target type stored in each row matches the branch
     * taken.
     */
    private static void addSearchablesFrom(Document document, Realm defaultRealm, List<Searchable> searchables) {
        if (document.type() == TargetType.SPC) {
            addSearchablesFromSpc(document, defaultRealm, searchables);
        } else if (document.type() == TargetType.NOSPC) {
            addSearchablesFromNospc(document, defaultRealm, searchables);
        }
    }

    /**
     * Adds rows for searchable VNRs, trade names, top-level substances and the manufacturer name,
     * all targeting the document id with target type NOSPC; unlike the SPC branch, indications are
     * not indexed.
     */
    private static void addSearchablesFromNospc(Document document, Realm defaultRealm, List<Searchable> searchables) {
        // findFirst returns null when no manufacturer has this id, in which case the manufacturer
        // row is simply skipped below.
        Manufacturer manufacturer = defaultRealm.where(Manufacturer.class).equalTo("id", document.realmGet$manufacturerId()).findFirst();

        for (Vnr vnr : document.getAllVnrs()) {
            if (vnr.isSearchable()) {
                searchables.add(new Searchable(vnr.realmGet$number(), SearchableType.VNR.toString(),
                        document.realmGet$documentId(), TargetType.NOSPC.toString()));
            }
        }
        // A null relation list is treated as empty so the loop adds nothing instead of failing.
        List<TradeName> tradeNames = document.realmGet$tradeNames() != null ? document.realmGet$tradeNames() : Collections.emptyList();
        for (TradeName tradeName : tradeNames) {
            searchables.add(new Searchable(tradeName.realmGet$name(), SearchableType.TRADE_NAME.toString(),
                    document.realmGet$documentId(), TargetType.NOSPC.toString()));
        }
        List<Substance> substances = document.realmGet$spcTopLevelSubstances() != null ? document.realmGet$spcTopLevelSubstances() : Collections.emptyList();
        for (Substance substance : substances) {
            searchables.add(new Searchable(substance.realmGet$name(), SearchableType.SUBSTANCE.toString(),
                    document.realmGet$documentId(), TargetType.NOSPC.toString()));
        }
        if (manufacturer != null) {
            searchables.add(new Searchable(manufacturer.realmGet$name(), SearchableType.MANUFACTURER.toString(), document.realmGet$documentId(), TargetType.NOSPC.toString()));
        }
    }

    /**
     * Same rows as the NOSPC branch with target type SPC, plus one row per indication.
     */
    private static void addSearchablesFromSpc(Document document, Realm defaultRealm, List<Searchable> searchables) {
        Manufacturer manufacturer = defaultRealm.where(Manufacturer.class).equalTo("id", document.realmGet$manufacturerId()).findFirst();
        for (Vnr vnr : document.getAllVnrs()) {
            if (vnr.isSearchable()) {
                searchables.add(new Searchable(vnr.realmGet$number(), SearchableType.VNR.toString(),
                        document.realmGet$documentId(), TargetType.SPC.toString()));
            }
        }
        List<TradeName> tradeNames = document.realmGet$tradeNames() != null ? document.realmGet$tradeNames() : Collections.emptyList();
        for (TradeName tradeName : tradeNames) {
            searchables.add(new Searchable(tradeName.realmGet$name(), SearchableType.TRADE_NAME.toString(),
                    document.realmGet$documentId(), TargetType.SPC.toString()));
        }
        List<Substance> substances = document.realmGet$spcTopLevelSubstances() != null ? document.realmGet$spcTopLevelSubstances() : Collections.emptyList();
        for (Substance substance : substances) {
            searchables.add(new Searchable(substance.realmGet$name(), SearchableType.SUBSTANCE.toString(),
                    document.realmGet$documentId(), TargetType.SPC.toString()));
        }
        List<Indication> indications = document.realmGet$indications() != null ? document.realmGet$indications() : Collections.emptyList();
        for (Indication indication : indications) {
            searchables.add(new Searchable(indication.realmGet$name(), SearchableType.INDICATION.toString(),
                    document.realmGet$documentId(), TargetType.SPC.toString()));
        }
        if (manufacturer != null) {
            searchables.add(new Searchable(manufacturer.realmGet$name(), SearchableType.MANUFACTURER.toString(), document.realmGet$documentId(), TargetType.SPC.toString()));
        }
    }

    /**
     * For each term, rows are matched by a case-sensitive substring search on the normalized term
     * and kept only if their target type is in targetTypes. Target ids are then intersected across
     * terms, and only ranks whose target survives are put into results and grouped by target id.
     */
    public static SearchIndex searchResults(List<String> searchTerms, List<TargetType> targetTypes) {
        SearchIndex searchIndex = new SearchIndex();

        try (Realm searchableRealm = Realm.getInstance(App.searchableConfig)) {
            // Stays empty when searchTerms is empty, so no results are produced in that case.
            List<Integer> commonTargetIds = new ArrayList<>();
            boolean firstTerm = true;
            for (String searchTerm : searchTerms) {
                List<SearchResultRank> termRanks = new ArrayList<>();
                List<Integer> termTargetIds = new ArrayList<>();

                List<Searchable> searchableList = searchableRealm.where(Searchable.class)
                        .contains("searchable", SearchTextUtils.normalize(searchTerm), Case.SENSITIVE)
                        .findAll();

                for (Searchable searchable : searchableList) {
                    if (targetTypes.contains(searchable.targetType())) {

                        // VNR rows must start with the term, while other types match anywhere:
                        // term "123" keeps VNR "12345" but drops "91234".
                        if (searchable.type() == SearchableType.VNR &&
                                !searchable.realmGet$searchable().startsWith(SearchTextUtils.normalize(searchTerm))) {
                            continue;
                        }
                        // copyFromRealm detaches the row so the returned ranks stay usable after
                        // the Realm is closed at the end of the try block.
                        termRanks.add(new SearchResultRank(searchTerm, searchableRealm.copyFromRealm(searchable)));
                        termTargetIds.add(searchable.realmGet$targetId());
                    }
                }
                // Results are keyed by the raw term, so a repeated term overwrites its earlier
                // entry with an identical list.
                searchIndex.resultsByTerm.put(searchTerm, termRanks);
                searchIndex.targetIdsByTerm.put(searchTerm, termTargetIds);
                // Keep only the targets matched by every term
                if (firstTerm) {
                    // The first term seeds the set and later terms narrow it: ids [1,2,2,3] then
                    // [2,4] leave [2,2], as retainAll keeps duplicates.
                    commonTargetIds.addAll(termTargetIds);
                    firstTerm = false;
                } else {
                    commonTargetIds.retainAll(termTargetIds);
                }
            }
            searchIndex.commonTargetIds = commonTargetIds;
            // A second pass is needed because the common ids are only known after all terms are
            // processed.
            for (List<SearchResultRank> searchResultRanks : searchIndex.resultsByTerm.values()) {
                for (SearchResultRank searchResultRank : searchResultRanks) {
                    if (searchIndex.commonTargetIds.contains(searchResultRank.searchable.realmGet$targetId())) {
                        searchIndex.results.add(searchResultRank);
                        // The per-target list is created on first use so every target with a
                        // surviving rank gets exactly one list.
                        if (searchIndex.resultsByTargetId.get(searchResultRank.searchable.realmGet$targetId()) == null) {
                            searchIndex.resultsByTargetId.put(searchResultRank.searchable.realmGet$targetId(), new ArrayList<>());
                        }
                        searchIndex.resultsByTargetId.get(searchResultRank.searchable.realmGet$targetId()).add(searchResultRank);
                    }
                }
            }
        }
        return searchIndex;
    }

    /**
     * Must run inside a write transaction on the searchable Realm, since it may create an object
     * and sets a field; it throws IllegalStateException when that Realm is closed.
     */
    public static void setLastUpdated(Realm searchableRealm, Date lastUpdated) {
        if (searchableRealm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }

        // Reuses the first Metadata row if one exists, otherwise creates it, so repeated calls
        // keep updating the same row.
        Metadata metadata = searchableRealm.where(Metadata.class).findFirst();
        if (metadata == null) {
            metadata = searchableRealm.createObject(Metadata.class);
        }
        metadata.realmSet$lastUpdateTime(lastUpdated);
    }
}
