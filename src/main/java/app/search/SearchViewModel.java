/*
 * Drives the search screen: a query text field and three route-of-administration toggles feed
 * reactive streams that run searches, expand the view when criteria are present, and fill results
 * with one SearchResultItem per hit. Every subscription, including each item's click stream, is
 * handed to add from BaseViewModel. Each new query or toggle state starts a fresh search whose
 * results replace the whole list, and clicking a row opens its result through DocumentActions.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.res.LayoutIds;

import results.ResultStore;
import results.SearchDataSource;

import fi.galrevel.pf.model.RouteOfAdministration;
import fi.galrevel.pf.model.Search;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.ui.base.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import logging.Logger;

import documents.DocumentActions;
import binding.ObservableBindings;

public class SearchViewModel extends BaseViewModel {
    private final DocumentActions navigator;
    public final ObservableList results;

    private final ResultStore resultStore;
    private final SafetyInformationLoader safetyInformationLoader;
    private final ShortageNotificationLoader shortageNotificationLoader;
    private final Context context;
    private final InputMethodManager inputMethodManager;
    public final ObservableBoolean isExpanded;
    public final ObservableBoolean poSelected;
    public final ObservableBoolean ivSelected;
    public final ObservableBoolean otherSelected;
    public final OnItemBind resultAction;
    public final ObservableField<String> query;

    public SearchViewModel(SearchDataSource repository, DocumentActions navigator, ResultStore resultStore,
                           SafetyInformationLoader safetyInformationLoader,
                           ShortageNotificationLoader shortageNotificationLoader,
                           Context context) {
        super();
        this.query = new ObservableField<>("");
        this.isExpanded = new ObservableBoolean(false);
        this.poSelected = new ObservableBoolean(false);
        this.ivSelected = new ObservableBoolean(false);
        this.otherSelected = new ObservableBoolean(false);
        this.results = new ObservableArrayList();
        this.resultAction = (itemBinding, position, item) -> bindResultItem(itemBinding, position, (SearchResultItem) item);
        this.navigator = navigator;
        this.resultStore = resultStore;
        this.safetyInformationLoader = safetyInformationLoader;
        this.shortageNotificationLoader = shortageNotificationLoader;
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each query value is also sent to ResultStore.onQuery, apart from the search pipeline.
        add(ObservableBindings.fromField(query).subscribe(resultStore::onQuery, Logger::error));

        // combineLatest emits once all three toggles have emitted, then again on any change; PO
        // on, IV off and other on gives {PO, OTHER}, and all off gives an empty set.
        Observable<EnumSet<RouteOfAdministration>> routesOfAdministration = Observable.combineLatest(ObservableBindings.fromBoolean(poSelected),
                ObservableBindings.fromBoolean(ivSelected), ObservableBindings.fromBoolean(otherSelected),
                (poSelected, ivSelected, otherSelected) -> {
                    EnumSet<RouteOfAdministration> routes = EnumSet.noneOf(RouteOfAdministration.class);
                    if (poSelected) routes.add(RouteOfAdministration.PO);
                    if (ivSelected) routes.add(RouteOfAdministration.IV);
                    if (otherSelected) routes.add(RouteOfAdministration.OTHER);
                    return routes;
                });

        // isExpanded follows canSearch: an empty query with no route gives false, and an empty
        // query with IV selected gives true.
        Observable<Boolean> searchAllowed = Observable.combineLatest(ObservableBindings.fromField(query),
                routesOfAdministration, SearchViewModel::canSearch);
        add(searchAllowed.subscribe(isExpanded::set, Logger::error));

        // switchMap drops the previous repository stream whenever the query or routes change, so
        // an older search cannot overwrite newer results; each collection is then turned into
        // items that replace the list.
        add(Observable.combineLatest(ObservableBindings.fromField(query), routesOfAdministration, Search::new)
                .switchMap(search -> searchResults(repository, search))
                .flatMapSingle(this::mapToItems)
                .subscribe(this::updateResults, Logger::error));
    }

    /**
     * Ignores position and item, so every row binds variable id 1 to the same layout.
     */
    public static void bindResultItem(ItemBinding itemBinding, int position, SearchResultItem item) {
        itemBinding.set(1, LayoutIds.itemSearchResult);
    }

    private SearchResultItem createResultItem(SearchResult result) {
        // Each item captures the query current at its creation for highlighting.
        SearchResultItem item = new SearchResultItem(result, context, query.get());
        // Each created item adds one click subscription that opens its result through the
        // navigator.
        add(item.observeClicks().subscribe(navigator::open));
        return item;
    }

    private static boolean canSearch(String query, EnumSet routesOfAdministration) {
        return !query.isEmpty() || !routesOfAdministration.isEmpty();
    }

    private ObservableSource<? extends Collection<SearchResult>> searchResults(SearchDataSource repository, Search search) {
        // realm is the field from BaseViewModel; the repository decides what a Search matches.
        return repository.search(search, realm);
    }

    private SingleSource<List<SearchResultItem>> mapToItems(Collection<SearchResult> searchResults) {
        // Items are built in the collection's iteration order, so the list follows the
        // repository's order.
        return Observable.fromIterable(searchResults)
                .map(this::createResultItem)
                .toList();
    }

    private void updateResults(List items) {
        // Clearing before adding means observers of the ObservableArrayList see a removal followed
        // by an insertion, not a per-row change.
        results.clear();
        results.addAll(items);
    }

    public ResultStore getResultStore() {
        return resultStore;
    }

    public void loadSafetyInformation() {
        // Emitted values are discarded; only errors reach the logger.
        add(safetyInformationLoader.loadIfNecessary().subscribe(o -> {}, Logger::error));
    }

    public void loadShortageNotifications() {
        add(shortageNotificationLoader.loadIfNecessary().subscribe(o -> {}, Logger::error));
    }

    public void clearSearch(View view) {
        // Resetting the field and toggles flows through the bindings set up in the constructor, so
        // the search and isExpanded recompute from the cleared state.
        query.set("");
        poSelected.set(false);
        ivSelected.set(false);
        otherSelected.set(false);
        // Shows the soft keyboard for the given view, with no flags.
        inputMethodManager.showSoftInput(view, 0);
    }
}
