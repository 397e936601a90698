/*
 * Fills the NOSPC document screen from a DocumentDetailViewModel. Each observable the model
 * exposes is watched in its own local field, and any change sets a dirty bit and schedules
 * executeBindings. That pass re-reads every field and sets each text view and its visibility. It
 * reloads the logo only when the address or the model changed, and resets the substances adapter
 * only when that list or the model changed. With no model, every bound view is hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ui.document.DocumentDetailViewModel;

/**
 * Binds the NOSPC document screen: the manufacturer's logo, address, contact and extra text, each
 * shown only when present, and the related substances list under its title. The attachments list
 * is set up by the activity. Local fields: 0 view model, 1 hasImage, 2 imageUrl,
 * 3 hasManufacturerInfo, 4 addressText, 5 hasAddress, 6 contactText, 7 hasContact, 8 extraText,
 * 9 hasExtra, 10 searchMessage, 11 hasSearchResults, 12 substances; dirty bit 1 << field, and
 * 1 << 13 for a full rebind. Any change rebinds every view.
 */
public class ActivityNospcBinding extends NoticeDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, so bindings count as pending until the constructor's invalidateAll replaces
     * the value with the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;

    static {
        // There are no included layouts and no views found by id: every view is reached by its
        // tag.
        includes = null;
        viewsWithIds = null;
    }

    public ActivityNospcBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots, all found by tag: root 0, attachments 1, icon 2, manufacturer title 3, address 4,
        // contact 5, extra 6, substances title 7, substances 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ActivityNospcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The date view has no counterpart on this screen.
        super(bindingComponent, root, 13,
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[5], (RecyclerView) bindings[8], null,
                (TextView) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[1]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Each view's lookup tag is cleared once the view is found; the loop below does the same
        // for slots 1 to 8.
        this.scrollView.setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Marks the root as belonging to this binding, so DataBindingUtil.getBinding on the root
        // returns this object.
        setRootTag(root);
        // Schedules the first full pass; nothing is shown until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: the single full bit stands for all 13 field bits.
            this.dirtyFlags = 1L << 13;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 1 is the view model; any other id sets nothing and returns false.
        if (1 == variableId) {
            setViewModel((DocumentDetailViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DocumentDetailViewModel viewModel) {
        // Watches the view model itself as field 0; a new model replaces the old registration, and
        // null drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Every observed field reports its changes with field id 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported for a specific property id is ignored and causes no rebind. For
        // example, imageUrl.set arrives as field 2 with id 0 and sets bit 1 << 2 = 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets a fresh bit for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (flags == 0) {
            return;
        }
        DocumentDetailViewModel viewModel = this.viewModel;
        ObservableBoolean hasImage = null;
        ObservableField imageUrl = null;
        ObservableBoolean hasManufacturerInfo = null;
        ObservableField addressText = null;
        ObservableBoolean hasAddress = null;
        ObservableField contactText = null;
        ObservableBoolean hasContact = null;
        ObservableField extraText = null;
        ObservableBoolean hasExtra = null;
        ObservableField searchMessage = null;
        ObservableBoolean hasSearchResults = null;
        ObservableList substances = null;
        if (viewModel != null) {
            hasImage = viewModel.hasImage;
            imageUrl = viewModel.imageUrl;
            hasManufacturerInfo = viewModel.hasManufacturerInfo;
            addressText = viewModel.addressText;
            hasAddress = viewModel.hasAddress;
            contactText = viewModel.contactText;
            hasContact = viewModel.hasContact;
            extraText = viewModel.extraText;
            hasExtra = viewModel.hasExtra;
            searchMessage = viewModel.searchMessage;
            hasSearchResults = viewModel.hasSearchResults;
            substances = viewModel.substances;
        }
        // Registration runs on every pass. Re-registering the same observable keeps its listener;
        // a swapped model moves each slot to the new model's field; a null model drops them all.
        updateRegistration(1, hasImage);
        updateRegistration(2, imageUrl);
        updateRegistration(3, hasManufacturerInfo);
        updateRegistration(4, addressText);
        updateRegistration(5, hasAddress);
        updateRegistration(6, contactText);
        updateRegistration(7, hasContact);
        updateRegistration(8, extraText);
        updateRegistration(9, hasExtra);
        updateRegistration(10, searchMessage);
        updateRegistration(11, hasSearchResults);
        updateRegistration(12, substances);

        // Visibility and text are reset on every pass whichever bit was set; only the logo and the
        // list are guarded by flags.
        this.iconView.setVisibility(visibility(hasImage));
        // The logo is loaded again only when its address or the view model changed.
        if (imageUrl != null && imageUrl.get() != null && (flags & (1L | 1L << 2 | 1L << 13)) != 0) {
            // For example, flags 4 (imageUrl alone) pass the mask 1 | 4 | 8192, but flags 8
            // (hasManufacturerInfo) do not. A null address leaves the current image in place.
            DocumentDetailViewModel.loadImage(this.iconView, (String) imageUrl.get());
        }
        this.titleView.setVisibility(visibility(hasManufacturerInfo));
        bindText(this.bodyView, addressText, hasAddress);
        bindText(this.footerView, contactText, hasContact);
        bindText(this.extraView, extraText, hasExtra);
        bindText(this.subtitleView, searchMessage, hasSearchResults);
        // The adapter is set only for bit 0, 12 or 13, and only with a model; with no model the
        // list keeps its previous items.
        if ((flags & (1L | 1L << 12 | 1L << 13)) != 0 && viewModel != null) {
            BindingRecyclerViewAdapters.setAdapter(this.itemsView,
                    ItemBinding.of(viewModel.searchItemFactory), substances, null, null, null, null);
        }
    }

    private static int visibility(ObservableBoolean shown) {
        // A missing flag counts as false, so the view becomes GONE rather than INVISIBLE and takes
        // no space.
        return shown != null && shown.get() ? View.VISIBLE : View.GONE;
    }

    private static void bindText(TextView view, ObservableField text, ObservableBoolean shown) {
        // Null text clears the view.
        TextViewBindingAdapter.setText(view, text != null ? (CharSequence) text.get() : null);
        view.setVisibility(visibility(shown));
    }
}
