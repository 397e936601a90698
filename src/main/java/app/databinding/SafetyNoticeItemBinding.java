/*
 * Shows one SafetyInformationItem as a clickable row: title and description texts, plus a root
 * click action that calls the item's onClicked. setItem stores the item, sets flag 0x1 and
 * requests a rebind; executeBindings then copies the item's fields into the views. The item is not
 * observed for changes, so edits to its fields appear only after setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapters;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SafetyNoticeItemBinding extends SafetyNoticeBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;
  // views
  @NonNull
  private final LinearLayout root;
  @NonNull
  private final TextView title;
  @NonNull
  private final TextView description;
  // variables
  private ItemClickRunnable clickAction;

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public SafetyNoticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }
  private SafetyNoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.description = (TextView) bindings[2];
    this.description.setTag(null);
    setRootTag(root);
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
        // Bit 0x2 forces a full rebind; bit 0x1 marks a new item.
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // variable id of the bound item
        case 1 :
            setItem((SafetyInformationItem) variable);
        break;
        default :
            variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setItem(@Nullable SafetyInformationItem Item) {

      this.item = Item;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SafetyInformationItem Item = this.item;
    java.lang.String ItemTitle = null;
    java.lang.String ItemDescription = null;
    SafetyNoticeItemBinding.ItemClickRunnable ItemClickAndroidViewViewOnClickListener = null;

    // When the mask 0x3 matches and the item is non-null, the title, description and a bound click
    // Runnable are read. For example, after setItem the flags hold at least 0x1, so the texts
    // refresh.
    if (((dirtyFlags & 0x3L) != 0) && Item != null) {

        ItemTitle = Item.title;

            // The Runnable is created once and rebound to each new item rather than reallocated.
            if (this.clickAction == null) {
                this.clickAction = new ItemClickRunnable();
            }
            ItemClickAndroidViewViewOnClickListener = this.clickAction.bind(Item);
        ItemDescription = Item.description;
    }
    // A null item still reaches this block, which clears both texts and removes the root's click
    // action.
    if ((dirtyFlags & 0x3L) != 0) {
        ButtonBindingAdapters.setOnClickAction(this.root, ItemClickAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.title, ItemTitle);
        TextViewBindingAdapter.setText(this.description, ItemDescription);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickRunnable implements Runnable {
    private SafetyInformationItem value;
    public ItemClickRunnable bind(SafetyInformationItem value) {
        this.value = value;
        // Null in gives null out, so no click action is installed without an item and run() never
        // sees a null value.
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onClicked();
    }
  }
}
