/*
 * Static query helpers over a Realm of documents, covering free-text search, lookup of equivalent
 * products by substances, listing by manufacturer, and lookup by barcode or VNR. Text search first
 * turns the terms into ranked document ids through SearchableManager on an I/O thread. It then
 * loads those documents from the Realm on the main thread, filters them by route of
 * administration, wraps each in a SearchResult and orders them by rank. Each SearchResult built
 * here is flagged by checking the document's VNRs against the safety-notice, support-material and
 * shortage-notification stores. The async methods keep emitting while their Realm results change,
 * so the Realm passed in must stay open for as long as they are subscribed.
 */
package fi.galrevel.pf.realm;

import android.content.Context;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.RouteOfAdministration;
import fi.galrevel.pf.model.Search;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.helpers.Gtin;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.Vnr;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotification;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import logging.Logger;

import app.res.StringIds;

import rx.RealmFlowables;

import app.bookmark.SearchResultRank;

/**
 * Stateless helper class whose methods take the Realm as a parameter; the methods that query it
 * check isClosed first and throw IllegalStateException with the shared message.
 */
public class DocumentsManager {
    /**
     * Cap on results, applied only while the search string is shorter than 3 characters.
     */
    private static final int MAX_RESULTS = 100;
    private static final String REALM_CLOSED_ERROR = "Realm is closed.";

    /**
     * Converts loaded documents into SearchResults in their Realm order, applying the route
     * filters of the search when any are set; with no filters, every document is kept.
     */
    private static List<SearchResult> filterResults(Realm realm, Search search, RealmResults<Document> results,
                                                    SafetyNoticeStore safetyNoticeStore,
                                                    SupportMaterialStore supportMaterialStore,
                                                    ShortageNotificationStore shortageNotificationStore) {
        final List<SearchResult> searchResults = new ArrayList<>();
        for (final Document d : results) {
            // A non-empty filter set means the user restricted routes, so each document must match
            // at least one selected route.
            if (!search.filters().isEmpty()) {
                // Documents of type NOSPC carry no route data to filter on, so they are kept only
                // when the filter holds as many entries as RouteOfAdministration has values, that
                // is, when all routes are selected.
                if (d.type() == TargetType.NOSPC && search.filters().size() != RouteOfAdministration.values().length)
                    continue;
                // routes of administration; a document without routes counts as other route
                boolean hasRoutePo = false, hasRouteIv = false, hasOtherRoute = true;
                // For example, routes [PO, SC] give PO and other as true and IV as false, while an
                // empty route list leaves only other as true.
                if (!d.realmGet$administrationRoutes().isEmpty()) {
                    hasOtherRoute = false;
                    for (AdministrationRoute route : (RealmList<AdministrationRoute>) d.realmGet$administrationRoutes()) {
                        if (!hasRoutePo && route.realmGet$name().equals("PO")) {
                            hasRoutePo = true;
                        } else if (!hasRouteIv && route.realmGet$name().equals("IV")) {
                            hasRouteIv = true;
                        } else if (!hasOtherRoute) {
                            hasOtherRoute = true;
                        }
                    }
                }
                // Any single selected route that the document has is enough; with filter {IV} and
                // routes [PO], the document is skipped.
                if ((search.filters().contains(RouteOfAdministration.PO) && hasRoutePo) ||
                        (search.filters().contains(RouteOfAdministration.IV) && hasRouteIv) ||
                        (search.filters().contains(RouteOfAdministration.OTHER) && hasOtherRoute)) {
                    // A missing manufacturer is shown as an empty name instead of failing the
                    // whole search.
                    final Manufacturer manufacturer = getManufacturer(realm, d.realmGet$manufacturerId());
                    final String manufacturerName = manufacturer != null ? manufacturer.realmGet$name() : "";
                    final DocumentResult documentResult = new DocumentResult(d);
                    searchResults.add(new SearchResult(documentResult, manufacturerName,
                            search.searchString(), hasSafetyNoticeOrSupportMaterial(safetyNoticeStore, supportMaterialStore, d),
                            hasShortageNotificationDocument(shortageNotificationStore, d)));
                    // Just return some results if search term is short...
                    if (search.searchString().length() < 3) {
                        // For short terms the match list can be huge, so the loop stops at 100
                        // results; longer terms are never capped.
                        if (searchResults.size() >= MAX_RESULTS) break;
                    }
                }
            } else {
                // Same result construction as the filtered branch, without the route check.
                final Manufacturer manufacturer = getManufacturer(realm, d.realmGet$manufacturerId());
                final String manufacturerName = manufacturer != null ? manufacturer.realmGet$name() : "";
                searchResults.add(new SearchResult(new DocumentResult(d), manufacturerName,
                        search.searchString(), hasSafetyNoticeOrSupportMaterial(safetyNoticeStore, supportMaterialStore, d),
                        hasShortageNotificationDocument(shortageNotificationStore, d)));
                if (search.searchString().length() < 3) {
                    if (searchResults.size() >= MAX_RESULTS) break;
                }
            }
        }
        // Order still follows the RealmResults; ranking is applied by the caller.
        return searchResults;
    }

    /**
     * Emits a de-duplicated, rank-ordered collection of matches for the search text, and emits
     * again each time the matching Realm results change.
     */
    public static Observable<Collection<SearchResult>> findAsync(Realm realm, final Search search,
                                                                 final SafetyNoticeStore safetyNoticeStore,
                                                                 final SupportMaterialStore supportMaterialStore,
                                                                 ShortageNotificationStore shortageNotificationStore) {
        // Checked at call time only; closing the Realm later while subscribed is not guarded here.
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        // Splits the lowercased text on runs of whitespace, so "Foo  Bar" becomes the terms [foo,
        // bar]; the index lookup runs on the I/O scheduler and the Realm work then moves to the
        // main thread, because a Realm instance may only be used on the thread that opened it.
        return Observable.just(Arrays.asList(search.searchString().toLowerCase(Locale.getDefault()).split("\\s+")))
                .observeOn(Schedulers.io())
                .map(terms -> SearchableManager.searchResults(terms, Arrays.asList(TargetType.SPC, TargetType.NOSPC)))
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(searchResult -> {
                    // commonTargetIds holds the document ids that every term matched.
                    final Integer[] documentIds = searchResult.commonTargetIds.toArray(new Integer[searchResult.commonTargetIds.size()]);
                    // An empty id list is replaced by -1 so the in() query always gets a value; no
                    // results then relies on no document having id -1.
                    final Integer[] searchIds = documentIds.length == 0 ? new Integer[]{-1} : documentIds;
                    // The Realm flowable first emits the unloaded async result, which the isLoaded
                    // filter drops; later emissions follow database changes.
                    return Observable.fromPublisher(RealmFlowables.toPublisher(
                            realm.where(Document.class).in("documentId", searchIds)
                                    .findAllAsync().asFlowable()
                    )).filter(RealmResults::isLoaded)
                            .map(results -> filterResults(realm, search, results, safetyNoticeStore, supportMaterialStore, shortageNotificationStore))
                            .map(searchResults -> {
                                // Sorting uses the per-document ranks from the index lookup; every
                                // document id here comes from that lookup, so each has ranks.
                                Collections.sort(searchResults, sortSpcMatches(searchResult.resultsByTargetId));
                                // LinkedHashSet drops SearchResults that are equal while keeping
                                // the sorted order.
                                return new LinkedHashSet<>(searchResults);
                            });
                });
    }

    /**
     * Finds SPC documents whose top-level substances are exactly the given ones, emitting the full
     * list again on each Realm change.
     */
    public static Observable<Collection<SearchResult>> findGenericsAsync(
            Realm realm,
            final List<Substance> substances,
            final SafetyNoticeStore safetyNoticeStore,
            final SupportMaterialStore supportMaterialStore,
            ShortageNotificationStore shortageNotificationStore) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        // Only SPC documents are searched.
        RealmQuery<Document> query = realm.where(Document.class)
                .equalTo("type", TargetType.SPC.toString());
        // Each condition on the linked list matches if any linked substance has that name, and the
        // conditions are combined with AND, so the query returns documents that contain all of the
        // given substances.
        for (Substance substance : substances) {
            query.equalTo("spcTopLevelSubstances.name", substance.realmGet$name());
        }
        // The size check below removes documents with extra substances, for example a document
        // with [A, B, C] when [A, B] was asked for; an empty substance list matches only SPC
        // documents with no top-level substances.
        return Observable.fromPublisher(RealmFlowables.toPublisher(query
                .findAllAsync()
                .asFlowable()))
                .filter(RealmResults::isLoaded)
                .flatMap(results -> Observable.fromIterable(results)
                        .filter(d -> d.realmGet$spcTopLevelSubstances().size() == substances.size())
                        .map(d -> {
                            // Results carry an empty search string because no text was searched.
                            final Manufacturer manufacturer = getManufacturer(realm, d.realmGet$manufacturerId());
                            final String manufacturerName = manufacturer != null ? manufacturer.realmGet$name() : "";
                            return new SearchResult(new DocumentResult(d), manufacturerName,
                                    "", hasSafetyNoticeOrSupportMaterial(safetyNoticeStore, supportMaterialStore, d),
                                    hasShortageNotificationDocument(shortageNotificationStore, d));
                        })
                        .toList()
                        .toObservable());
    }

    /**
     * Lists every document of one manufacturer, sorted by title, emitting the list again on each
     * Realm change.
     */
    public static Observable<Collection<SearchResult>> findByManufacturerAsync(
            Realm realm,
            int manufacturerId,
            final SafetyNoticeStore safetyNoticeStore,
            final SupportMaterialStore supportMaterialStore,
            ShortageNotificationStore shortageNotificationStore) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }

        Logger.debug("findByManufacturerAsync: manufacturerId=%d", manufacturerId);

        // The manufacturer name is left empty in each result, since all results share the
        // manufacturer the caller already knows.
        return Observable.fromPublisher(RealmFlowables.toPublisher(realm.where(Document.class)
                .equalTo("manufacturerId", manufacturerId)
                .findAllAsync()
                .asFlowable()))
                .filter(RealmResults::isLoaded)
                .map(results -> results.sort("title"))
                .flatMap(results -> Observable.fromIterable(results)
                        .map(d -> new SearchResult(new DocumentResult(d), "",
                                "", hasSafetyNoticeOrSupportMaterial(safetyNoticeStore, supportMaterialStore, d),
                                hasShortageNotificationDocument(shortageNotificationStore, d))).toList().toObservable());
    }

    /**
     * Returns the document with this id, or null when none exists.
     */
    public static Document getDocument(Realm realm, int id) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        return realm.where(Document.class).equalTo("documentId", id).findFirst();
    }

    /**
     * Realm's contains() is a substring match, so a document matches when any of its barcode
     * numbers, either directly or through trade names down to sales licenses, contains the given
     * text; only the first match is returned.
     */
    private static Document getDocumentWithBarcode(Realm realm, String barcode) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        return realm.where(Document.class)
                .contains("vnrs.barcodes.number", barcode)
                .or()
                .contains("tradeNames.dosageForms.strengths.salesLicenses.vnrs.barcodes.number", barcode)
                .findFirst();
    }

    /**
     * Same substring lookup as the barcode search, but on VNR numbers.
     */
    private static Document getDocumentWithVnr(Realm realm, String vnr) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        return realm.where(Document.class)
                .contains("vnrs.number", vnr)
                .or()
                .contains("tradeNames.dosageForms.strengths.salesLicenses.vnrs.number", vnr)
                .findFirst();
    }

    /**
     * Resolves a scanned code to a document by trying it first as a barcode, then by the VNR that
     * Gtin.getVnrFrom extracts from it; returns null when neither finds one.
     */
    public static Document getDocument(Realm realm, String code) {
        // Codes that are neither VNR-length nor a valid GTIN are rejected before any query, so
        // they yield null even if the Realm is closed.
        if (code.length() != Vnr.VNR_LENGTH && !Gtin.isValidGTIN(code)) {
            return null;
        }
        Document d = getDocumentWithBarcode(realm, code);
        if (d != null) {
            Logger.debug("Document found with barcode: %s", code);
            return d;
        } else {
            // A code that gives no VNR ends the lookup with null.
            String vnr = Gtin.getVnrFrom(code);
            if (vnr != null) {
                d = getDocumentWithVnr(realm, vnr);
                if (d != null) {
                    Logger.debug("Document found using barcode %s containing vnr %s", code, vnr);
                }
                return d;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the text for a subsection heading id, with three fixed ids mapped to string
     * resources.
     */
    public static String getHeading(Realm realm, Integer headingId, Context context) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        // negative ids are built-in headings taken from string resources
        if (headingId == Bookmark.SUBSECTION_ID_MANUFACTURER_DETAILS) {
            return context.getString(StringIds.special_heading_2);
        } else if (headingId == Bookmark.SUBSECTION_ID_SAFETY_INFORMATION) {
            return context.getString(StringIds.special_heading_3);
        } else if (headingId == Bookmark.SUBSECTION_ID_SHORTAGE_NOTIFICATION) {
            return context.getString(StringIds.special_heading_4);
        } else {
            // Any other id is looked up in the Realm; an unknown id gives an empty string, not
            // null.
            final SubsectionHeading h = realm.where(SubsectionHeading.class).equalTo("id", headingId).findFirst();
            if (h != null) {
                return h.realmGet$text();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the manufacturer with this id, or null when none exists.
     */
    public static Manufacturer getManufacturer(Realm realm, int manufacturerId) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        return realm.where(Manufacturer.class).equalTo("id", manufacturerId).findFirst();
    }

    /**
     * Reads the single Metadata record of the Realm.
     */
    public static Date getLastUpdated(Realm realm) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        final Metadata metadata = realm.where(Metadata.class).findFirst();
        if (metadata != null) {
            return metadata.realmGet$lastUpdateTime();
        } else {
            // With no Metadata stored yet, the current time is reported.
            return new Date();
        }
    }

    /**
     * Returns the storage base URL from the single Metadata record, or an empty string when none
     * is stored.
     */
    public static String getStorageBaseUrl(Realm realm) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        final Metadata metadata = realm.where(Metadata.class).findFirst();
        if (metadata != null) {
            return metadata.realmGet$storageBaseUrl();
        } else {
            return "";
        }
    }

    /**
     * Creates the Metadata record on first use; createObject needs an open Realm write
     * transaction, so the caller must run this inside one.
     */
    public static Metadata setLastUpdated(Realm realm, Date updateTime) {
        if (realm.isClosed()) {
            throw new IllegalStateException(REALM_CLOSED_ERROR);
        }
        Metadata metadata = realm.where(Metadata.class).findFirst();
        if (metadata == null) {
            metadata = realm.createObject(Metadata.class);
        }
        Logger.debug("setLastUpdated: %s", updateTime);
        metadata.realmSet$lastUpdateTime(updateTime);
        // The returned object is the managed Realm record that was changed.
        return metadata;
    }

    /**
     * Returns the list ordered by its "order" field as new RealmResults; the element type must
     * have that field.
     */
    public static <T extends RealmModel> RealmResults<T> sort(RealmList<T> list) {
        return list.sort("order");
    }

    /**
     * Orders results by the best rank a document reached in the index lookup, then by trade name.
     */
    private static Comparator<SearchResult> sortSpcMatches(
            final Map<Integer, List<SearchResultRank>> foundMap) {
        return (r1, r2) -> {
            // The smallest entry under rankComparator is taken as the document's best rank; it is
            // recomputed on every comparison.
            final SearchResultRank e1 = Collections.min(
                    foundMap.get(r1.documentResult().id()), SearchResultRank.rankComparator());
            final SearchResultRank e2 = Collections.min(
                    foundMap.get(r2.documentResult().id()), SearchResultRank.rankComparator());
            // A lower sortKey sorts first, for example keys 1 and 3 give -2, so r1 comes before
            // r2.
            if (e1.sortKey() != e2.sortKey()) {
                return e1.sortKey() - e2.sortKey();
            } else {
                // Equal sort keys fall back to alphabetical trade name.
                return r1.documentResult().tradeName().compareTo(r2.documentResult().tradeName());
            }
        };
    }

    /**
     * True when any VNR of the document has a safety notice or support material; support material
     * is checked only when no safety notice is found.
     */
    public static boolean hasSafetyNoticeOrSupportMaterial(SafetyNoticeStore safetyNoticeStore,
                                                           SupportMaterialStore supportMaterialStore,
                                                           Document d) {
        final List<Vnr> vnrs = d.getAllVnrs();
        return hasSafetyNotice(safetyNoticeStore, vnrs) ||
                hasSupportMaterial(supportMaterialStore, vnrs);
    }

    /**
     * Collects all VNR numbers and asks the store once for the whole list.
     */
    public static boolean hasSupportMaterial(SupportMaterialStore supportMaterialStore, List<Vnr> vnrs) {
        List<String> vnrNos = StreamSupport.stream(vnrs)
                .map(vnr -> vnr.realmGet$number())
                .collect(Collectors.toList());
        return supportMaterialStore.hasSupportMaterials(vnrNos);
    }

    /**
     * Returns the support materials for all VNR numbers of the document in a single store call.
     */
    public static List<ProductTargetAudience> getSupportMaterials(SupportMaterialStore supportMaterialStore, Document d) {
        List<String> vnrNos = StreamSupport.stream(d.getAllVnrs())
                .map(vnr -> vnr.realmGet$number())
                .collect(Collectors.toList());
        return supportMaterialStore.getSupportMaterialsForPackages(vnrNos);
    }

    /**
     * Queries the store per VNR under the "vnr" key and stops at the first package with a notice;
     * an empty list gives false.
     */
    public static boolean hasSafetyNotice(SafetyNoticeStore safetyNoticeStore, List<Vnr> vnrs) {
        for (Vnr vnr : vnrs) {
            List<SafetyNotice> notices = safetyNoticeStore.getSafetyNoticesForPackage("vnr", vnr.realmGet$number());
            if (!notices.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers the notices of every VNR of the document, keeping the order first seen.
     */
    public static List<SafetyNotice> getSafetyNotices(SafetyNoticeStore safetyNoticeStore, Document d) {
        List<Vnr> vnrs = d.getAllVnrs();
        List<SafetyNotice> noticesList = new ArrayList<>();
        for (Vnr vnr : vnrs) {
            List<SafetyNotice> notices = safetyNoticeStore.getSafetyNoticesForPackage("vnr", vnr.realmGet$number());
            for (SafetyNotice notice : notices) {
                // Notices shared by several packages are added only once, judged by equals.
                if (!noticesList.contains(notice)) {
                    noticesList.add(notice);
                }
            }
        }
        return noticesList;
    }

    /**
     * True when any VNR of the document has a shortage notification.
     */
    public static boolean hasShortageNotificationDocument(ShortageNotificationStore shortageNotificationStore, Document d) {
        List<Vnr> vnrs = d.getAllVnrs();
        return hasShortageNotifications(shortageNotificationStore, vnrs);
    }

    /**
     * Queries the store per VNR and stops at the first package with a notification; an empty list
     * gives false.
     */
    public static boolean hasShortageNotifications(ShortageNotificationStore shortageNotificationStore, List<Vnr> vnrs) {
        for (Vnr vnr : vnrs) {
            List<ShortageNotification> notices = shortageNotificationStore.getShortageNotificationsForPackage("vnr", vnr.realmGet$number());
            if (!notices.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers the shortage notifications of every VNR, first-seen order, each one only once by
     * equals.
     */
    public static List<ShortageNotification> getShortageNotification(ShortageNotificationStore shortageNotificationStore, Document d) {
        List<Vnr> vnrs = d.getAllVnrs();
        List<ShortageNotification> noticesList = new ArrayList<>();
        for (Vnr vnr : vnrs) {
            List<ShortageNotification> notices = shortageNotificationStore.getShortageNotificationsForPackage("vnr", vnr.realmGet$number());
            for (ShortageNotification notice : notices) {
                if (!noticesList.contains(notice)) {
                    noticesList.add(notice);
                }
            }
        }
        return noticesList;
    }
}
