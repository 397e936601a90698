/*
 * Binds a DownloadOptionsPresenter to a RecyclerView. setViewModel stores the presenter and flags
 * a rebind, and executeBindings then reads the presenter's items list and itemFactory and installs
 * an adapter through BindingRecyclerViewAdapters. Dirty bits record what changed: 1 for the
 * presenter, 2 for the observed items list and 4 for a full invalidation. The presenter is
 * observed as local field 0 and its list as local field 1, so a change to either arrives through
 * onFieldChange and schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import presenter.DownloadOptionsPresenter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.res.ViewIds;

public class ListFragmentBindingImpl extends ListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // emptyText is looked up by its view id into slot 2 of the three-slot array; slot 0 is the
        // root layout and slot 1 is the tagged RecyclerView.
        viewsWithIds.put(ViewIds.emptyText, 2);
    }

    public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 marks the presenter dirty; a change reported under any other property id is
     * ignored and counts as no change.
     */
    private boolean onChangeViewModel(DownloadOptionsPresenter downloadOptionsPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 0 is the presenter registered in setViewModel, and local field 1 is the items
     * list registered in executeBindings; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((DownloadOptionsPresenter) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeItems((ObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((DownloadOptionsPresenter) value);
        return true;
    }

    @Override
    public void setViewModel(DownloadOptionsPresenter downloadOptionsPresenter) {
        // Registering as local field 0 moves observation to the new presenter. With a null
        // presenter, the next pass works with a null list and a null factory.
        updateRegistration(0, downloadOptionsPresenter);
        this.viewModel = downloadOptionsPresenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        OnItemBind itemFactory;
        ObservableList items;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadOptionsPresenter presenter = this.viewModel;
        // Every bit leads to the same work: items is re-registered and ItemBinding.of
        // runs again, even for a list-only change.
        if ((dirty & 7) != 0) {
            if (presenter != null) {
                itemFactory = presenter.itemFactory;
                items = presenter.items;
            } else {
                itemFactory = null;
                items = null;
            }
            // Re-registering local field 1 on each pass moves observation to the current list, or
            // drops it when the list is null, so later edits to the list set bit 2.
            updateRegistration(1, items);
        } else {
            itemFactory = null;
            items = null;
        }
        if ((dirty & 7) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(itemFactory), items, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The -1 flags are replaced at once by invalidateAll with 4, which passes the mask 7 test, so
     * the first pass installs the adapter. Tags are cleared only on the root and the RecyclerView,
     * the two views found by binding tag.
     */
    private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
