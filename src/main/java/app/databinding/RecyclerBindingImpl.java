/*
 * Binds the list layout's recycler view to a ManufacturerPresenter. Setting the presenter, a
 * change in it, or a change in its observable item list raises dirty bits, and executeBindings
 * then rebuilds the recycler adapter from the presenter's item factory and list. The presenter is
 * observed as local field 0 and its list as local field 1, and the list registration is refreshed
 * on each binding pass so that a replaced list is followed. Dirty bits are 0x1 for the presenter,
 * 0x2 for the items and 0x4 for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import manufacturermodel.ManufacturerPresenter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class RecyclerBindingImpl extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout at slot 0, held only so its tag can be cleared.
     */
    private final FrameLayout frameLayout;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root frame and 1 the recycler view. Both are found by binding tag,
        // since the id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private boolean onChangeViewModel(ManufacturerPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any notification with field id 0 sets 0x2, which makes executeBindings call setAdapter
     * again.
     */
    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ManufacturerPresenter) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the only one handled. Other ids return false so the caller knows the
        // variable was not set here.
        if (1 == variableId) {
            setViewModel((ManufacturerPresenter) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ManufacturerPresenter viewModel) {
        // Registering before storing moves the change listener from the old presenter to the new
        // one, so changes to the previous presenter stop dirtying this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        OnItemBind factory = null;
        ObservableList data = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManufacturerPresenter viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change re-reads both the factory and the list. With a
        // null presenter, both stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                factory = viewModel.itemFactory;
                data = viewModel.items;
            }
            // Re-registering slot 1 on each pass moves the list listener to whatever list the
            // presenter holds now, or drops it when that list is null.
            updateRegistration(1, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The mask is the same as above, so the adapter is reset on every dirty pass,
            // including when only the list contents changed.
            BindingRecyclerViewAdapters.setAdapter(
                    this.recyclerView, ItemBinding.of(factory), data, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no contained binding, so the local dirty bits alone decide the answer.
            if (this.mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, which the 0x7 mask in executeBindings picks up.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[1]);
        // Read from slot 0 here because the superclass stores only the recycler view.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Null tables mean every view is found by its binding tag, none by id, and there are no
        // includes.
        includes = null;
        viewIds = null;
    }
}
