/*
 * Lists the device's storage locations for the storage screen, one NoticeViewModel row each, built
 * once in the constructor from App's storage manager. A row's label depends on whether the
 * location is external and removable, its detail shows free and total space, and its check comes
 * from option.selected. Tapping a row that is not current records the choice with Tracker, closes
 * BookmarkStore, and starts StorageTransferActivity with that location's path.
 */
package app.content;

import android.content.Context;
import android.text.format.Formatter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.bookmark.BookmarkStore;
import app.bookmark.StorageLocator;
import app.headers.Tracker;
import app.res.LayoutIds;
import app.res.StringIds;

import fi.galrevel.pf.App;
import fi.galrevel.pf.ui.base.BaseViewModel;
import fi.galrevel.pf.ui.storage.StorageTransferActivity;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import viewmodel.NoticeViewModel;

/**
 * The storage locations StorageLocator offers, with their free space; the check marks the
 * current one. Picking another starts the transfer of the data there.
 */
public class TextListViewModel extends BaseViewModel {

    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableList items = new ObservableArrayList();
    /**
     * Every location binds to the same row layout.
     */
    public final OnItemBind itemFactory = (itemBinding, position, item) -> itemBinding.set(1, LayoutIds.view_storage_location);

    private final Context context;
    private final Tracker tracker;
    private final BookmarkStore bookmarkStore;

    public TextListViewModel(Context context, Tracker tracker, BookmarkStore bookmarkStore) {
        this.context = context;
        this.tracker = tracker;
        this.bookmarkStore = bookmarkStore;

        title.set(context.getString(StringIds.storageTitle));

        // The options are read once, at construction; nothing here adds or removes rows later.
        for (StorageLocator.StorageOption option : App.getInstance().storageManager.listStorageOptions()) {
            items.add(createItem(option));
        }
    }

    private NoticeViewModel createItem(StorageLocator.StorageOption option) {
        // A location that is not external is always internal, whatever removable says. External
        // and removable gives storageRemovable; external and not removable gives storageExternal.
        int nameId;
        if (!option.external) {
            nameId = StringIds.storageInternal;
        } else if (option.removable) {
            nameId = StringIds.storageRemovable;
        } else {
            nameId = StringIds.storageExternal;
        }

        // Both sizes are formatted for the device's locale by Formatter and passed to
        // storageSpace, free first and then total.
        String space = context.getString(StringIds.storageSpace,
                Formatter.formatShortFileSize(context, option.freeBytes),
                Formatter.formatShortFileSize(context, option.totalBytes));

        // The row's checked state is fixed here from option.selected, and the click handler
        // captures this same option.
        return new NoticeViewModel(context.getString(nameId), space, option.selected,
                () -> onLocationClicked(option));
    }

    /**
     * The current location needs no move. For another, the bookmark store's realm is closed first,
     * since App.moveRealmsTo refuses a realm that is still open; the transfer screen starts in a
     * new task, which closes the screens holding the other realms.
     */
    private void onLocationClicked(StorageLocator.StorageOption option) {
        if (option.selected) {
            return;
        }

        // Tracker is told only whether the target is external, and before anything is closed.
        tracker.changeStorageLocation(option.external);
        bookmarkStore.close();

        // The target path is the only thing handed to the transfer screen.
        context.startActivity(StorageTransferActivity.createIntent(context, option.path));
    }
}
