/*
 * setManufacturerId looks up the manufacturer in the realm that BaseViewModel supplies and
 * publishes its name on titleSubject. It then subscribes to the data source's documents for that
 * id. Each emission is mapped into SearchResultItem rows whose clicks go to
 * DocumentActions.openResult, and the rows are swapped into items, which the binding adapter lays
 * out through itemFactory. Every subscription is handed to add(), which BaseViewModel keeps. The
 * bookmark methods use the id stored last.
 */
package manufacturermodel;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.bookmark.BookmarkStore;
import app.res.LayoutIds;
import app.search.SearchResultItem;

import results.SearchDataSource;

import documents.DocumentActions;

import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.base.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import logging.Logger;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Backs the manufacturer screen: the manufacturer's name as the title, its documents as search
 * result rows that open the document, and the manufacturer's bookmark.
 */
public class ManufacturerPresenter extends BaseViewModel {

    /**
     * The list the screen binds; showItems replaces its whole contents on each emission.
     */
    public final ObservableList items = new ObservableArrayList();

    /**
     * Every row is a search result row with the item as variable 1.
     */
    public final OnItemBind itemFactory =
            (itemBinding, position, item) -> itemBinding.set(1, LayoutIds.itemSearchResult);

    private final BookmarkStore bookmarkStore;
    private final SearchDataSource dataSource;
    private final DocumentActions documentActions;
    private final Context context;
    private final PublishSubject<String> titleSubject = PublishSubject.create();
    /**
     * Zero until setManufacturerId runs, so bookmark calls made before then work on id 0.
     */
    private int manufacturerId;

    public ManufacturerPresenter(BookmarkStore bookmarkStore, SearchDataSource dataSource,
                                 DocumentActions documentActions, Context context) {
        this.bookmarkStore = bookmarkStore;
        this.dataSource = dataSource;
        this.documentActions = documentActions;
        this.context = context;
    }

    /**
     * Emits the manufacturer's name each time an id is set. Only names emitted after subscribing
     * are delivered.
     */
    public Observable<String> observeTitle() {
        return titleSubject;
    }

    /**
     * Needs the realm set first. An unknown id emits no title and lists no documents.
     */
    public void setManufacturerId(int manufacturerId) {
        // The id is stored before the lookup, so the bookmark methods use it even when no
        // manufacturer is found.
        this.manufacturerId = manufacturerId;
        Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, manufacturerId);
        if (manufacturer == null) {
            return;
        }
        titleSubject.onNext(manufacturer.realmGet$name());
        // An error from the query is logged and ends that subscription, leaving the rows it last
        // showed.
        add(dataSource.findByManufacturer(manufacturerId, realm)
                .map(this::toItems)
                .subscribe(this::showItems, Logger::logError));
    }

    private List<SearchResultItem> toItems(Collection<SearchResult> results) {
        List<SearchResultItem> rows = new ArrayList<>();
        for (SearchResult result : results) {
            SearchResultItem row = new SearchResultItem(result, context, "");
            // Each row's click stream is subscribed here, and the subscription goes to add(), so a
            // tap opens that result through DocumentActions.
            add(row.observeClicks().subscribe(documentActions::openResult, Logger::logError));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Each emission replaces the rows, so the list follows the documents as they change.
     */
    private void showItems(List<SearchResultItem> rows) {
        // ObservableArrayList reports the clear and the addAll as separate change events to the
        // bound list.
        items.clear();
        items.addAll(rows);
    }

    public boolean isBookmarked() {
        // The manufacturer counts as bookmarked when the store returns at least one bookmark for
        // the stored id.
        return !bookmarkStore.queryManufacturerBookmarks(manufacturerId).isEmpty();
    }

    /**
     * Returns the bookmark state after the toggle.
     */
    public boolean toggleBookmark() {
        // A new ManufacturerBookmark for the stored id is handed to the store, and the store's
        // result is returned as it is.
        return bookmarkStore.toggleManufacturerBookmark(new ManufacturerBookmark(manufacturerId));
    }
}
