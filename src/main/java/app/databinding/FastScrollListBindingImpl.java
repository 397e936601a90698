/*
 * Connects the fast-scroll list layout to the ListBinding fields and holds a DocumentViewModel.
 * The layout is a FrameLayout root with a RecyclerView and a FastScroller that are found by view
 * id. setViewModel only stores the model; it does not register it in a slot or request a rebind.
 * executeBindings just clears the dirty flags and writes no view. The one observed slot, 0, sets
 * bit 0x1, and a full invalidation sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.items.DocumentViewModel;
import app.res.ViewIds;
import eu.davidea.fastscroller.FastScroller;

public class FastScrollListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to places in the bindings array. The recycler goes to index 1 and the fast
     * scroller to index 2, and the constructor casts those indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.recycler, 1);
        sViewsWithIds.put(ViewIds.fastScroller, 2);
    }

    // holds the update state flags
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public FastScrollListBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Three entries: the root at index 0 plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent
                , root, 3, sIncludes, sViewsWithIds));
    }

    private FastScrollListBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // The slot count of 1 matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (FastScroller) bindings[2]
        );

        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit, so hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setViewModel((DocumentViewModel) variable);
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
        switch (localFieldId) {
            case 0:
                return onChangeModel((DocumentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(@NonNull DocumentViewModel model, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DocumentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    // region Methods

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, so hasPendingBindings returns false after
            // it.
            this.dirtyFlags = 0;
        }
    }
    // endregion
}
