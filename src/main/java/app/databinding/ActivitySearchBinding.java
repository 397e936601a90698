/*
 * Keeps the search screen and its SearchViewModel in step in both directions. From model to view,
 * each observable has a slot whose dirty bit, along with the model bit 0x1 and the full bit 0x80,
 * decides which part executeBindings re-reads and redraws. From view to model, four
 * InverseBindingListeners, attached on a full rebind, write the typed text and toggle states back.
 * The clear button runs a ClearSearchListener bound to the current model and search field. With no
 * model, the text is empty, the toggles are off and the results list is hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ButtonBindingAdapters;
import app.res.ViewIds;
import app.search.SearchViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binds activity_search to a SearchViewModel. The query and the three route flags are two-way:
 * typing or toggling writes back into the view model. Slots: view model 0, query 1, poSelected 2,
 * ivSelected 3, otherSelected 4, isExpanded 5, results 6. Dirty bits: 0x1 to 0x40 in slot order,
 * 0x80 full rebind.
 */
public class ActivitySearchBinding extends SearchActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private ClearSearchListener mClearListener;
    /**
     * Starts at -1. The constructor's invalidateAll replaces it with 0x80, which every mask in
     * executeBindings includes, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    /**
     * Writes the field's text into query. A null view model or query drops the text.
     */
    private final InverseBindingListener searchFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchField);
            // The listener reads viewModel at call time, so it follows a model swap without being
            // reattached.
            SearchViewModel model = viewModel;
            if (model != null && model.query != null) {
                model.query.set(text);
            }
        }
    };

    private final InverseBindingListener poToggleChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SearchViewModel model = viewModel;
            if (model != null && model.poSelected != null) {
                // Writing the same value back sends no notification, since ObservableBoolean.set
                // only notifies on a change; a setChecked from a rebind therefore does not start
                // another rebind.
                model.poSelected.set(poToggle.isChecked());
            }
        }
    };

    private final InverseBindingListener ivToggleChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SearchViewModel model = viewModel;
            if (model != null && model.ivSelected != null) {
                model.ivSelected.set(ivToggle.isChecked());
            }
        }
    };

    private final InverseBindingListener otherToggleChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SearchViewModel model = viewModel;
            if (model != null && model.otherSelected != null) {
                model.otherSelected.set(otherToggle.isChecked());
            }
        }
    };

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views by tag (root 0, then 1 to 8) and the overlay by id at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7,
                (MultiAutoCompleteTextView) bindings[1],
                (ImageButton) bindings[2],
                (ToggleButton) bindings[3],
                (ToggleButton) bindings[4],
                (ToggleButton) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9]);
        // The root is kept here; slots 1 to 9 went to the base type.
        this.root = (LinearLayout) bindings[0];
        // Lookup tags are cleared once their views are found; the overlay was found by id and has
        // no tag to clear.
        this.root.setTag(null);
        this.searchField.setTag(null);
        this.clearButton.setTag(null);
        this.poToggle.setTag(null);
        this.ivToggle.setTag(null);
        this.otherToggle.setTag(null);
        this.resultList.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 1 is the view model; any other id is refused with false.
        if (1 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        // Slot 0 watches the model itself; a new model replaces the registration, and null drops
        // it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask below, so a new model re-reads every slot and rebinds the
            // clear button.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Every slot takes only whole-object changes (fieldId 0); its bit is 1 shifted by the slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change to ivSelected arrives as slot 3 and sets 1L << 3 = 0x8; slots
        // outside 0 to 6 set nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes made during this pass dirty the next
            // one.
            mDirtyFlags = 0;
        }
        SearchViewModel model = this.viewModel;
        String queryValue = null;
        boolean poValue = false;
        boolean ivValue = false;
        boolean otherValue = false;
        boolean expandedValue = false;
        OnItemBind resultAction = null;
        ObservableList results = null;
        // These defaults stand for a missing model or observable: empty text, toggles off, not
        // expanded, no list and no clear handler.
        ClearSearchListener clearListener = null;

        // Each value is read again when its own bit, the view model bit or the full bit is set.
        if ((dirtyFlags & 0x83L) != 0) {
            ObservableField<String> query = model != null ? model.query : null;
            // Moves slot 1 to the current model's query, or drops it when there is no model.
            updateRegistration(1, query);
            if (query != null) {
                queryValue = query.get();
            }
        }
        // 0x85 is the full bit 0x80, poSelected 0x4 and the model 0x1, so a change to ivSelected
        // (0x8) leaves this block and the po toggle alone.
        if ((dirtyFlags & 0x85L) != 0) {
            ObservableBoolean po = model != null ? model.poSelected : null;
            updateRegistration(2, po);
            poValue = po != null && po.get();
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ObservableBoolean iv = model != null ? model.ivSelected : null;
            updateRegistration(3, iv);
            ivValue = iv != null && iv.get();
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ObservableBoolean other = model != null ? model.otherSelected : null;
            updateRegistration(4, other);
            otherValue = other != null && other.get();
        }
        if ((dirtyFlags & 0xA1L) != 0) {
            ObservableBoolean expanded = model != null ? model.isExpanded : null;
            updateRegistration(5, expanded);
            expandedValue = expanded != null && expanded.get();
        }
        // The items and resultAction come from the same model; only the list is registered,
        // because resultAction is not observable.
        if ((dirtyFlags & 0xC1L) != 0) {
            if (model != null) {
                resultAction = model.resultAction;
                results = model.results;
            }
            updateRegistration(6, results);
        }
        // This needs a model: with 0x81 set and no model, clearListener stays null and the button
        // loses its handler below.
        if ((dirtyFlags & 0x81L) != 0 && model != null) {
            // One listener per binding, rebound to each new view model.
            if (mClearListener == null) {
                mClearListener = new ClearSearchListener();
            }
            clearListener = mClearListener.bind(model, searchField);
        }

        if ((dirtyFlags & 0x83L) != 0) {
            // setText skips text equal to the field's own, so typing does not loop back.
            TextViewBindingAdapter.setText(this.searchField, queryValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.poToggle, poValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ivToggle, ivValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.otherToggle, otherValue);
        }
        if ((dirtyFlags & 0xA1L) != 0) {
            // The list and the clear action show while searching, the hint and footer otherwise.
            this.resultList.setVisibility(expandedValue ? View.VISIBLE : View.GONE);
            this.clearButton.setVisibility(expandedValue ? View.VISIBLE : View.GONE);
            this.hintText.setVisibility(expandedValue ? View.GONE : View.VISIBLE);
            this.footerText.setVisibility(expandedValue ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            // The adapter already on the list is reused and given the new items.
            BindingRecyclerViewAdapters.setAdapter(this.resultList,
                    resultAction != null ? ItemBinding.of(resultAction) : null, results, null, null, null, null);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // A null clearListener removes the click handler.
            ButtonBindingAdapters.setOnClickAction(this.clearButton, clearListener);
        }
        // Listeners are attached only on a full rebind, after the values above are set, so on the
        // first pass the initial setText and setChecked write nothing back.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, searchFieldTextChanged);
            CompoundButtonBindingAdapter.setListeners(this.poToggle, null, poToggleChanged);
            CompoundButtonBindingAdapter.setListeners(this.ivToggle, null, ivToggleChanged);
            CompoundButtonBindingAdapter.setListeners(this.otherToggle, null, otherToggleChanged);
        }
    }

    /**
     * Clears the search and hands the search field to clearSearch, which shows the keyboard for it.
     */
    public static class ClearSearchListener implements Runnable {
        private SearchViewModel model;
        private View field;

        /**
         * Returns itself regardless; the caller checks the model for null before binding.
         */
        public ClearSearchListener bind(SearchViewModel model, View field) {
            this.model = model;
            this.field = field;
            return this;
        }

        @Override
        public void run() {
            // Set on the button only after a bind with a non-null model, so the model is present
            // here.
            model.clearSearch(field);
        }
    }

    static {
        sIncludes = null;
        // The overlay has an id rather than a tag, so it is mapped to slot 9 by that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlay, 9);
    }
}
