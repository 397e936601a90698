/*
 * Binds one bookmark row to a BookmarkItem. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags
 * under the lock. When either bit was set, it writes the item's title and subtitle and installs
 * click actions on the row and the remove button. Each of the two runnables is created once and
 * rebound on every pass, so it always acts on the item of the latest pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapters;
import app.bookmarks.BookmarkItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a bookmark row's title and subtitle; a tap on the row opens the bookmark through the
 * item's onClicked, the button removes it through onRemoveClicked.
 */
public class ViewBookmarkItemBinding extends ViewDataBinding {
  /**
   * Null because the row includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Null because there are no id-only views. All four are found by tag: root in slot 0, title in
   * 1, subtitle in 2, remove button in 3.
   */
  @Nullable
  private static final SparseIntArray VIEW_IDS = null;
  // views
  @NonNull
  private final View root;
  @NonNull
  private final TextView title;
  @NonNull
  private final TextView subtitle;
  /**
   * Public, unlike the other three views.
   */
  @NonNull
  public final ImageButton removeButton;
  // variables
  @Bindable
  protected BookmarkItem item;
  /**
   * Created on the first pass that has a non-null item.
   */
  private ItemClickRunnable clickAction;
  private RemoveClickRunnable removeAction;

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public ViewBookmarkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }
  private ViewBookmarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: a row is rebuilt, not changed, when the bookmarks change.
    super(bindingComponent, root, 0
        );
    this.root = (View) bindings[0];
    // Each view's binding tag is cleared as soon as the view is taken from its slot.
    this.root.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.subtitle = (TextView) bindings[2];
    this.subtitle.setTag(null);
    this.removeButton = (ImageButton) bindings[3];
    this.removeButton.setTag(null);
    setRootTag(root);
    // Only bit 0x2 is set here, so the first pass runs even with no item and writes null texts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets only the full-rebind bit. Bit 0x1 marks a new item.
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any other id returns false and leaves the item unchanged.
    boolean variableSet = true;
    switch (variableId) {
        // variable id of the bound item
        case 1 :
            setItem((BookmarkItem) variable);
        break;
        default :
            variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setItem(@Nullable BookmarkItem Item) {

      // Only the flag update below is synchronized, not this assignment.
      this.item = Item;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      // Observers of property id 1, the item's variable id, are told of the change.
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a setItem during the pass sets
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The item is read once, so the whole pass uses a single item.
    BookmarkItem Item = this.item;
    java.lang.String ItemTitle = null;
    java.lang.String ItemSubtitle = null;
    ViewBookmarkItemBinding.ItemClickRunnable ItemClickAndroidViewViewOnClickListener = null;
    ViewBookmarkItemBinding.RemoveClickRunnable ItemRemoveAndroidViewViewOnClickListener = null;

    // With a null item the texts are cleared and neither the row nor the button has an action.
    if (((dirtyFlags & 0x3L) != 0) && Item != null) {

        // The fields are read only during a pass, so a later change to them shows after the next
        // setItem or invalidateAll.
        ItemTitle = Item.title;
        ItemSubtitle = Item.subtitle;

            // Each runnable is created once and rebound to each new item.
            if (this.clickAction == null) {
                this.clickAction = new ItemClickRunnable();
            }
            ItemClickAndroidViewViewOnClickListener = this.clickAction.bind(Item);
            if (this.removeAction == null) {
                this.removeAction = new RemoveClickRunnable();
            }
            ItemRemoveAndroidViewViewOnClickListener = this.removeAction.bind(Item);
    }
    // Both bits lead to the same writes. For example, after invalidateAll the flags are 2, and 2 &
    // 0x3 = 2, which is nonzero, so all four views are written.
    if ((dirtyFlags & 0x3L) != 0) {
        // The row itself is the click target that opens the bookmark.
        ButtonBindingAdapters.setOnClickAction(this.root, ItemClickAndroidViewViewOnClickListener);
        ButtonBindingAdapters.setOnClickAction(this.removeButton, ItemRemoveAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.title, ItemTitle);
        TextViewBindingAdapter.setText(this.subtitle, ItemSubtitle);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickRunnable implements Runnable {
    private BookmarkItem value;
    /**
     * A null item yields null, so the caller installs no action.
     */
    public ItemClickRunnable bind(BookmarkItem value) {
        this.value = value;
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        // The call goes to the item bound most recently.
        this.value.onClicked();
    }
  }
  public static class RemoveClickRunnable implements Runnable {
    private BookmarkItem value;
    public RemoveClickRunnable bind(BookmarkItem value) {
        this.value = value;
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        // The call goes to the item bound most recently.
        this.value.onRemoveClicked();
    }
  }
}
