/*
 * Backs a document detail screen with data-binding observables. setDocument is the entry point: it
 * stores the DocumentResult, then loads the Document and its Manufacturer from the Realm held by
 * the base class. It fills the manufacturer image, address, contact and extra fields and starts an
 * asynchronous substance search whose results become clickable rows. Finally it rebuilds the list
 * of shortage and safety-notice sections. Subscriptions are handed to add() from the base view
 * model. The Realm must be set before setDocument, and getTitle and the bookmark methods read
 * documentResult, so they need setDocument to have run first.
 */
package ui.document;

import android.content.Context;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.bookmark.BookmarkStore;
import app.headers.Tracker;
import app.items.DocumentViewModel;
import app.items.SubSeparatorItem;
import app.res.LayoutIds;
import app.res.StringIds;
import app.search.SearchResultItem;

import documents.DocumentActions;
import formatting.DocumentFormatter;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotification;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.base.BaseViewModel;

import app.imageloading.ImageLoader;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collection;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

import logging.Logger;

import results.SearchDataSource;

public class DocumentDetailViewModel extends BaseViewModel {

  private final DocumentActions documentActions;
  private final BookmarkStore bookmarkStore;
  private final DateTimeFormatter dateFormatter;
  private final Context context;
  private final Tracker tracker;
  private final SearchDataSource substanceRepository;
  private Document document;
  private DocumentResult documentResult;
  private Manufacturer manufacturer;
  /**
   * Cleared and refilled by buildSections and exposed through getSections.
   */
  private final ObservableList sections = new ObservableArrayList();
  public final ObservableField imageUrl = new ObservableField();
  public final ObservableBoolean hasImage = new ObservableBoolean(false);
  public final ObservableBoolean hasManufacturerInfo = new ObservableBoolean(false);
  public final ObservableField addressText = new ObservableField();
  public final ObservableBoolean hasAddress = new ObservableBoolean(false);
  public final ObservableField contactText = new ObservableField();
  public final ObservableBoolean hasContact = new ObservableBoolean(false);
  public final ObservableField extraText = new ObservableField();
  public final ObservableBoolean hasExtra = new ObservableBoolean(false);
  private String storageUrl;
  public final ObservableField searchMessage = new ObservableField("");
  public final ObservableBoolean hasSearchResults = new ObservableBoolean(false);
  /**
   * Filled by addSubstances, which appends each emitted batch of search rows.
   */
  public final ObservableList substances = new ObservableArrayList();
  private final SafetyNoticeStore safetyNoticeStore;
  private final SupportMaterialStore supportMaterialStore;
  private final ShortageNotificationStore shortageNotificationStore;

  /**
   * Casts each bound item to SearchResultItem, so the substances list must hold only those.
   */
  public final OnItemBind searchItemFactory =
      (itemBinding, position, item) -> renderSearchItem(itemBinding, position, (SearchResultItem) item);

  public static void renderSearchItem(ItemBinding itemBinding, int position, SearchResultItem item) {
    // Every row gets the same variable id and substance layout; position and item are not
    // consulted.
    itemBinding.set(1, LayoutIds.substanceItem);
  }

  DocumentDetailViewModel(
      SearchDataSource substanceRepository,
      BookmarkStore bookmarkStore,
      DocumentActions documentActions,
      Tracker tracker,
      SafetyNoticeStore safetyNoticeStore,
      SupportMaterialStore supportMaterialStore,
      ShortageNotificationStore shortageNotificationStore,
      Context context) {
    this.substanceRepository = substanceRepository;
    this.bookmarkStore = bookmarkStore;
    this.documentActions = documentActions;
    this.tracker = tracker;
    this.safetyNoticeStore = safetyNoticeStore;
    this.supportMaterialStore = supportMaterialStore;
    this.shortageNotificationStore = shortageNotificationStore;
    this.context = context;
    // Built once from the context and reused for every safety-notice group.
    this.dateFormatter = DocumentFormatter.createDateFormatter(context);
  }

  /**
   * The click subscription goes to the base view model's add(), so each click calls openResult
   * with this row's result, and errors are logged.
   */
  private SearchResultItem createSearchItem(SearchResult search) {
    SearchResultItem item = new SearchResultItem(search, context, "");
    add(
        item.observeClicks()
            .subscribe(documentActions::openResult, Logger::logError));
    return item;
  }

  private void loadDocument() {
    // When no document matches the id, nothing below runs. The manufacturer fields then keep their
    // previous values, no substance search starts, and buildSections receives null.
    document = DocumentsManager.getDocument(realm, documentResult.id());
    if (document != null) {
      // The manufacturer may be null; both update methods handle that case.
      manufacturer = DocumentsManager.getManufacturer(realm, document.realmGet$manufacturerId());
      updateManufacturerImage(manufacturer);
      updateManufacturerState(manufacturer);
      loadSubstances(document, substanceRepository, realm);
    }
  }

  private void buildSections(Document document) {
    // With no document or no sections, the earlier section list is left untouched.
    if (document != null && document.realmGet$sections() != null) {
      sections.clear();

      final List<SafetyNotice> safetyNotices =
          DocumentsManager.getSafetyNotices(safetyNoticeStore, document);
      final List<ProductTargetAudience> supportMaterials =
          DocumentsManager.getSupportMaterials(supportMaterialStore, document);
      final List<ShortageNotification> shortageNotifications =
          DocumentsManager.getShortageNotification(shortageNotificationStore, document);

      // Running number given to each added group and separator
      int offset = 0;

      if (!shortageNotifications.isEmpty()) {
        sections.add(
            DocumentViewModel.createShortageGroup(
                ++offset,
                document.realmGet$documentId(),
                shortageNotifications,
                tracker,
                context));
        // A separator follows the shortage group only when at least one of the two other lists is
        // empty.
        if (safetyNotices.isEmpty() || supportMaterials.isEmpty()) {
          sections.add(new SubSeparatorItem(String.valueOf(++offset), true));
        }
      }
      // One combined group is built when either safety notices or support materials exist; each
      // list may still be empty.
      if (!safetyNotices.isEmpty() || !supportMaterials.isEmpty()) {
        sections.add(
            DocumentViewModel.createSafetyNoticeGroup(
                ++offset,
                document.realmGet$documentId(),
                safetyNotices,
                supportMaterials,
                tracker,
                context,
                dateFormatter));
        sections.add(new SubSeparatorItem(String.valueOf(++offset), true));
      }
    }
  }

  /**
   * Maps each result to a clickable item and keeps the order; an empty collection gives an empty
   * list.
   */
  private SingleSource<List<SearchResultItem>> toSearchItems(Collection<SearchResult> search) {
    return Observable.fromIterable(search)
        .map(searchResult -> createSearchItem(searchResult))
        .toList();
  }

  private void updateSearchState(List items) {
    // The flag and the title text follow the size of the latest batch only.
    hasSearchResults.set(!items.isEmpty());
    if (!items.isEmpty()) {
      searchMessage.set(context.getString(StringIds.substancesTitle));
    } else {
      searchMessage.set("");
    }
  }

  private void addSubstances(List list) {
    substances.addAll(list);
  }

  private void updateManufacturerState(Manufacturer manufacturer) {
    if (manufacturer != null) {
      // Each flag is recomputed on every call, and the combined flag is true if any one part
      // exists.
      hasAddress.set(manufacturer.realmGet$address() != null);
      hasContact.set(manufacturer.realmGet$contactInfo() != null);
      hasExtra.set(!manufacturer.realmGet$extra().isEmpty());
      hasManufacturerInfo.set(hasAddress.get() || hasContact.get() || hasExtra.get());

      // Texts are written only when their part exists, so a missing part leaves the old text in
      // place while its flag turns false.
      if (manufacturer.realmGet$address() != null) {
        addressText.set(fromHtml(DocumentFormatter.formatAddress(manufacturer)));
      }
      if (manufacturer.realmGet$contactInfo() != null) {
        contactText.set(fromHtml(DocumentFormatter.formatContactInfo(manufacturer)));
      }
      if (!manufacturer.realmGet$extra().isEmpty()) {
        extraText.set(fromHtml(manufacturer.realmGet$extra()));
      }
    } else {
      // A null manufacturer clears all four flags but leaves the text fields as they were.
      hasManufacturerInfo.set(false);
      hasAddress.set(false);
      hasContact.set(false);
      hasExtra.set(false);
    }
  }

  private void loadSubstances(Document document, SearchDataSource repository, Realm realm) {
    // For each emission, the results are turned into items, the search state is updated in
    // doOnNext, and only then are the items appended to substances.
    add(
        repository
            .findSubstances((RealmList<Substance>) document.realmGet$spcTopLevelSubstances(), realm)
            .flatMapSingle(searchResults -> toSearchItems(searchResults))
            .doOnNext(
                searchItems -> {
                  updateSearchState(searchItems);
                })
            .subscribe(items -> addSubstances(items), Logger::logError));
  }

  public static void loadImage(ImageView view, String imageUrl) {
    // Loads the URL into the view through ImageLoader, using the view's own context.
    ImageLoader.with(view.getContext()).load(imageUrl).into(view);
  }

  private void updateManufacturerImage(Manufacturer manufacturer) {
    if (manufacturer != null && manufacturer.realmGet$image() != null) {
      // The base URL is read again on every call; for a base "B" and image uri "u", imageUrl
      // becomes "B/u".
      storageUrl = DocumentsManager.getStorageBaseUrl(realm);
      imageUrl.set( storageUrl + "/" + manufacturer.realmGet$image().realmGet$uri());
      hasImage.set(true);
    } else {
      hasImage.set(false);
    }
  }

  private static Spanned fromHtml(String string) {
    // Legacy mode is the HtmlCompat flag used for every manufacturer text.
    return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
  }

  public List getSections() {
    return sections;
  }

  /**
   * Toggles the bookmark of the document id paired with NO_SUBSECTION_ID; returns the new state.
   */
  public boolean toggleBookmark() {
    // The bookmark stands for the whole document, not for one subsection.
    return bookmarkStore.toggleBookmark(new Bookmark(documentResult.id(), Bookmark.NO_SUBSECTION_ID));
  }

  /**
   * Uses the same id and NO_SUBSECTION_ID pair as toggleBookmark.
   */
  public boolean isBookmarked() {
    // Any matching bookmark counts as bookmarked.
    return !bookmarkStore.queryBookmarks(documentResult.id(), Bookmark.NO_SUBSECTION_ID).isEmpty();
  }

  public void setDocument(DocumentResult documentResult) {
    this.documentResult = documentResult;
    // loadDocument must run first because buildSections reads the document field it sets.
    loadDocument();
    buildSections(document);
  }

  @Override
  public void setRealm(Realm realm){
    // Only delegates; the Realm stored by the base class is the one loadDocument and
    // loadSubstances read.
    super.setRealm(realm);
  }

  public String getTitle() {
    // Throws NullPointerException if called before setDocument.
    return documentResult.title();
  }
}
