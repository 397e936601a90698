/*
 * Binds a BookmarksPresenter to a FrameLayout holding a title TextView and a RecyclerView. The
 * presenter's items and item factory feed the list adapter, and its visible flag shows or hides
 * the title. Slots are the item list at 0, the presenter at 1 and the visible flag at 2, with
 * dirty bits 0x1, 0x2 and 0x4, and 0x8 for a full invalidation. executeBindings clears the flags
 * under the lock and rewrites only the views whose mask matches. The list mask is 0xB and the
 * title visibility mask is 0xE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarksPresenter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class DetailBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView titleView;
    // holds the update state flags
    private long dirtyFlags = -1;

    public DetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Only the RecyclerView goes to the superclass. The frame and the title view are held in
        // this class.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
        );

        list.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        // The title view at index 1 only has its visibility bound; its text is not set here.
        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xB list mask and the 0xE visibility mask, so a full
            // invalidation rewrites both.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is taken. Other ids return false.
        if (1 == variableId) {
            setViewModel((BookmarksPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    // region Properties
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // The slot numbers must match the updateRegistration calls: 0 for the items, 1 for the
        // presenter in setViewModel and 2 for the visible flag.
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((BookmarksPresenter) object, fieldId);
            case 2:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(@NonNull ObservableList list, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModel(@NonNull BookmarksPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(@NonNull ObservableBoolean value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setViewModel(BookmarksPresenter viewModel) {
        // Registers the presenter in slot 1, so that its changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // region Methods

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // fields
        BookmarksPresenter viewModel = this.viewModel;
        ObservableBoolean visible = null;
        OnItemBind itemFactory = null;
        // 0 is View.VISIBLE, so the title stays visible unless the visible flag reads false.
        int viewVisibility = 0;
        ObservableList items;

        if ((dirtyFlags & 0xFL) != 0) {
            // 0xB joins the items (0x1), presenter (0x2) and invalidate (0x8) bits. A change to
            // the visible flag alone skips the adapter.
            if ((dirtyFlags & 0xBL) != 0) {
                if (viewModel != null) {
                    items = viewModel.items;
                    itemFactory = viewModel.itemFactory;
                } else {
                    items = null;
                    itemFactory = null;
                }
                // Moves the slot 0 listener to the presenter's current list, or drops it when
                // there is none.
                updateRegistration(0, items);
            } else {
                items = null;
                itemFactory = null;
            }

            // 0xE joins the presenter (0x2), visible (0x4) and invalidate (0x8) bits. A list
            // change (0x1) alone skips the visibility update.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    visible = viewModel.visible;
                }
                // Listens to the visible field in slot 2. With a null presenter, the null value
                // removes the earlier listener.
                updateRegistration(2, visible);

                boolean visibleValue = false;
                if (visible != null) {
                    visibleValue = visible.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (visibleValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // A null presenter or visible field hides the title.
                if (!visibleValue) {
                    viewVisibility = View.GONE;
                }
            }
        } else {
            items = null;
            viewVisibility = 0;
        }

        // bindings
        if ((dirtyFlags & 0xBL) != 0) {
            // Gives the list the presenter's items through an ItemBinding built from its item
            // factory. The trailing nulls pass no further adapter options.
            BindingRecyclerViewAdapters.setAdapter(this.list, ItemBinding.of(itemFactory), items,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, visible.get() returning false sets View.GONE here, and true leaves it
            // at 0, which is VISIBLE.
            titleView.setVisibility(viewVisibility);
        }
    }
}
