/*
 * Builds the bookmarks list from BookmarkStore, looking up each bookmark's document or
 * manufacturer in the documents realm and skipping those not found. Each row carries its layout,
 * which itemFactory hands to the list binding, plus two actions: open through DocumentActions, and
 * remove from the store. A removal calls refresh, so the whole list is rebuilt from the store
 * rather than patched. visible follows whether any row came out.
 */
package app.bookmarks;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.bookmark.BookmarkStore;
import app.res.LayoutIds;
import app.res.StringIds;

import documents.DocumentActions;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Backs the bookmarks screen: one row per document, section and manufacturer bookmark, each
 * opening what it points at and each removable from the list.
 */
public class BookmarksPresenter extends BaseViewModel {

    /**
     * A raw ObservableList holding BookmarkItem rows of both kinds; its changes drive the list
     * adapter.
     */
    public final ObservableList items = new ObservableArrayList();

    /**
     * Each row in the layout it was built with, as variable 1.
     */
    public final OnItemBind itemFactory =
            (itemBinding, position, item) -> itemBinding.set(1, ((BookmarkItem) item).layout);

    /**
     * True while there is nothing to list, which shows the layout's empty text.
     */
    public final ObservableBoolean visible = new ObservableBoolean();

    private final DocumentActions documentActions;
    private final BookmarkStore bookmarkStore;
    private final Context context;

    public BookmarksPresenter(DocumentActions documentActions, BookmarkStore bookmarkStore,
                              Context context) {
        this.documentActions = documentActions;
        this.bookmarkStore = bookmarkStore;
        this.context = context;
    }

    /**
     * Rebuilds the rows from the store: documents and sections first, then manufacturers. Needs the
     * documents realm set first. A bookmark whose document or manufacturer is no longer in the
     * data (an update can drop it) has no row.
     */
    public void refresh() {
        // Rows are gathered in a local list and swapped in at the end, so items is only touched
        // after every lookup has finished.
        List<BookmarkItem> rows = new ArrayList<>();
        for (Bookmark bookmark : bookmarkStore.allBookmarks()) {
            Document document = DocumentsManager.getDocument(realm, bookmark.documentId());
            if (document != null) {
                rows.add(documentRow(bookmark, new DocumentResult(document)));
            }
        }
        for (ManufacturerBookmark bookmark : bookmarkStore.allManufacturerBookmarks()) {
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, bookmark.manufacturerId());
            if (manufacturer != null) {
                rows.add(manufacturerRow(bookmark, manufacturer));
            }
        }
        // Clearing and then adding gives two change events: with 3 old rows and 2 new ones, the
        // list sees 3 removals and then 2 insertions.
        items.clear();
        items.addAll(rows);
        visible.set(rows.isEmpty());
    }

    /**
     * A whole-document bookmark (subsection -1) opens the document at its top; any other opens it
     * at that section, whose heading is the row's subtitle.
     */
    private BookmarkItem documentRow(Bookmark bookmark, DocumentResult document) {
        int subsectionId = bookmark.subsectionId();
        // For example, subsectionId -1 gives a null section and no heading, while 42 gives section
        // 42 and the heading DocumentsManager finds for it.
        Integer section = subsectionId == Bookmark.NO_SUBSECTION_ID ? null : subsectionId;
        String heading = section == null ? null : DocumentsManager.getHeading(realm, section, context);
        return new BookmarkItem(LayoutIds.view_bookmark_item, document.title(), heading,
                () -> documentActions.openBookmark(document, section),
                () -> {
                    // Removing and then refreshing rebuilds every row from the store, so the
                    // removed bookmark's row disappears and visible is recomputed.
                    bookmarkStore.removeBookmark(bookmark);
                    refresh();
                });
    }

    private BookmarkItem manufacturerRow(ManufacturerBookmark bookmark, Manufacturer manufacturer) {
        // The open action captures only this id, read once when the row is built.
        int manufacturerId = bookmark.manufacturerId();
        // Every manufacturer row shares the same subtitle, manufacturerTitle; the title is the
        // manufacturer's name.
        return new BookmarkItem(LayoutIds.view_manufacturer_bookmark_item, manufacturer.realmGet$name(),
                context.getString(StringIds.manufacturerTitle),
                () -> documentActions.openManufacturer(manufacturerId),
                () -> {
                    // The same remove-then-rebuild order as for document rows.
                    bookmarkStore.removeManufacturerBookmark(bookmark);
                    refresh();
                });
    }
}
