/*
 * Binds a TextListViewModel to a layout made of a title TextView and a RecyclerView, putting the
 * model's title text and item list into those views. Changes arrive through setViewModel or
 * through onFieldChange for three observed slots: the model at 0, the item list at 1 and the title
 * field at 2. Each change ORs one bit (0x1, 0x2 or 0x4) into dirtyFlags and leads to a rebind.
 * executeBindings takes a snapshot of the flags, clears them under the lock, and writes only the
 * views whose mask matches. Bit 0x8 marks a full invalidation and is part of both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.TextListViewModel;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentBindingImpl extends TextListBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // holds the update state flags
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout root;

    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Collects the layout's three bound views into an array: root at 0, title at 1 and
        // RecyclerView at 2, the same indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent
                , root, 3, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The count of 3 must cover every slot passed to updateRegistration here, which are slots
        // 0, 1 and 2.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );

        // Clears the binding tag that the layout left on each view, since each view is now held in
        // a field.
        title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        recyclerView.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings writes both the title and the
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any partial bits with 0x8. That bit lies in both
            // the 0xB list mask and the 0xD title mask, so everything is rewritten.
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
        // Only variable id 1 is the view model. Any other id returns false, which tells the caller
        // the variable was not taken.
        if (1 == variableId) {
            setViewModel((TextListViewModel) variable);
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
        // The slot numbers must match the updateRegistration calls: slot 0 in setViewModel, slot 1
        // for the item list and slot 2 for the title field.
        switch (localFieldId) {
            case 0:
                return onChangeModel((TextListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(@NonNull TextListViewModel model, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(@NonNull ObservableList list, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeTitle(@NonNull ObservableField<CharSequence> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TextListViewModel viewModel) {
        // Registers the new model in slot 0 before storing it, so that later changes on it reach
        // onFieldChange. A null model drops the earlier registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 1, the same id that setVariable accepts, and then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // region Methods

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives while binding
            // runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // fields
        TextListViewModel viewModel = this.mViewModel;
        CharSequence titleValue = null;
        OnItemBind itemFactory;
        ObservableList items;

        if ((dirtyFlags & 0xFL) != 0) {
            // 0xB joins the model (0x1), list (0x2) and invalidate (0x8) bits. For example, a
            // title-only change (0x4) fails this test and leaves the list adapter untouched.
            if ((dirtyFlags & 0xBL) != 0) {
                if (viewModel != null) {
                    itemFactory = viewModel.itemFactory;
                    items = viewModel.items;
                } else {
                    itemFactory = null;
                    items = null;
                }
                // Moves the slot 1 listener to the model's current list, or drops it when there is
                // no model.
                updateRegistration(1, items);
            } else {
                itemFactory = null;
                items = null;
            }

            // 0xD joins the model (0x1), title (0x4) and invalidate (0x8) bits, so a change to the
            // list alone (0x2) does not touch the title.
            if ((dirtyFlags & 0xDL) != 0) {
                ObservableField<CharSequence> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                // Listens to the current title field in slot 2, so a later title.set triggers
                // onChangeTitle.
                updateRegistration(2, title);

                if (title != null) {
                    titleValue = title.get();
                }
            }
        } else {
            itemFactory = null;
            items = null;
        }

        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 0xBL) != 0) {
            // Gives the RecyclerView the current list with an ItemBinding built from the model's
            // item factory. The trailing nulls pass no further adapter options.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(itemFactory), items,
                    null, null, null, null);
        }
    }
}
