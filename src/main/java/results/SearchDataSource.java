/*
 * Turns searches, substance lists and manufacturer ids into result streams. Each method delegates
 * to a DocumentsManager async query and always passes the same three notice stores from
 * NoticeRemoteSource. The caller supplies the Realm that each query runs against. Only search
 * short-circuits, and it does so for an empty search.
 */
package results;

import fi.galrevel.pf.model.Search;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.realm.DocumentsManager;

import io.reactivex.rxjava3.core.Observable;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collection;
import java.util.Collections;

/**
 * Document queries that yield search results marked from the notice stores. Each observable keeps
 * emitting a new collection whenever the matched documents change.
 */
public class SearchDataSource {
    private final NoticeRemoteSource notices;

    public SearchDataSource(NoticeRemoteSource notices) {
        this.notices = notices;
    }

    /**
     * A search with no text and no route has nothing to look for and gives one empty collection,
     * as the search screen shows no results until something is typed or a route is picked.
     */
    public Observable<Collection<SearchResult>> search(Search search, Realm realm) {
        // Both conditions must hold: a search with only text, or with only a route filter, still
        // runs the query.
        if (search.searchString().isEmpty() && search.filters().isEmpty()) {
            // Observable.just emits once and completes, unlike the query streams, which stay open
            // and emit again on changes.
            return Observable.just(Collections.emptyList());
        }
        return DocumentsManager.findAsync(realm, search, notices.safetyNoticeStore,
                notices.supportMaterialStore, notices.shortageNotificationStore);
    }

    /**
     * SPC documents with exactly these top-level substances: the generics of a document.
     */
    public Observable<Collection<SearchResult>> findSubstances(RealmList<Substance> substances, Realm realm) {
        // The substance list is passed on as given; matching on the top-level substances happens
        // inside DocumentsManager.
        return DocumentsManager.findGenericsAsync(realm, substances, notices.safetyNoticeStore,
                notices.supportMaterialStore, notices.shortageNotificationStore);
    }

    /**
     * The documents of one manufacturer, sorted by title.
     */
    public Observable<Collection<SearchResult>> findByManufacturer(int manufacturerId, Realm realm) {
        return DocumentsManager.findByManufacturerAsync(realm, manufacturerId, notices.safetyNoticeStore,
                notices.supportMaterialStore, notices.shortageNotificationStore);
    }
}
