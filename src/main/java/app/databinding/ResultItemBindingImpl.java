/*
 * Binds a SearchResultItem to a result row: a ConstraintLayout root with title, subtitle and
 * caption TextViews and image and icon ImageViews. The item is not observed: there are zero slots
 * and onFieldChange always returns false. Views therefore change only when setResult stores a new
 * item and requests a rebind. When bit 0x1 (new item) or 0x2 (full invalidation) is set,
 * executeBindings reads every text and flag from the item in one pass and writes all the views
 * together. A reused ResultRefresher becomes the root's click action and passes clicks to the
 * item.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapters;
import app.res.ColorIds;
import app.search.SearchResultItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.galrevel.pf.model.TargetType;

public class ResultItemBindingImpl extends TwoTextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once on first bind and then rebound to each new item, so rebinding does not allocate
     * a new click runnable.
     */
    private ResultRefresher mRefresher;
    // holds the update state flags
    private long mDirtyFlags = ~0L;
    // views
    @NonNull
    private final ConstraintLayout root;

    public ResultItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Collects six bound views: the root at index 0 and the others at indices 1 to 5 for the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent
                , root, 6, sIncludes, sViewsWithIds));
    }

    private ResultItemBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Zero observed slots, because nothing in this binding calls updateRegistration.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
        );

        title.setTag(null);
        subtitle.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        image.setTag(null);
        icon.setTag(null);
        caption.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate bit 0x2, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setResult((SearchResultItem) variable);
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
        // Always false: with no observed slots, no field change ever requests a rebind.
        return false;
    }

    public void setResult(@Nullable SearchResultItem viewModel) {
        // Stored without registering for changes, so later changes inside the item are not seen
        // until setResult or invalidateAll runs again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // region Methods

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // fields
        SearchResultItem viewModel = this.viewModel;
        // 0x3 joins the new-item (0x1) and invalidate (0x2) bits. Either one causes a full reread
        // of the item.
        long viewModelDirty = dirtyFlags & 0x3L;
        Spannable viewModelBuildDescription = null;
        TargetType viewModelResultType = null;
        int subtitleVisibility = 0;
        Spannable viewModelBuildManufacturer;
        ResultRefresher viewModelRefresher;
        Spannable viewModelBuildTitle;
        int imageVisibility;
        int iconVisibility;
        int captionColor;

        if (viewModelDirty != 0) {
            boolean viewModelHasShortageNotice;
            boolean viewModelIsManufacturerEmpty;
            boolean viewModelHasSafetyNotice;
            if (viewModel != null) {
                // read viewModel.buildTitle()
                viewModelBuildTitle = viewModel.buildTitle();
                // read viewModel.hasShortageNotice
                viewModelHasShortageNotice = viewModel.hasShortageNotice();
                // read viewModel.buildDescription()
                viewModelBuildDescription = viewModel.buildDescription();
                // read viewModel.isManufacturerEmpty
                viewModelIsManufacturerEmpty = viewModel.isManufacturerEmpty();
                // read viewModel.hasSafetyNotice
                viewModelHasSafetyNotice = viewModel.hasSafetyNotice();
                // read viewModel.buildManufacturer()
                viewModelBuildManufacturer = viewModel.buildManufacturer();
                // read viewModel.getTargetType()
                viewModelResultType = viewModel.getTargetType();
                ResultRefresher current = mRefresher;
                if (current == null) {
                    current = new ResultRefresher();
                    mRefresher = current;
                }
                // The item is non-null here, so bind returns the refresher itself.
                viewModelRefresher = current.bind(viewModel);
            } else {
                // With no item, the texts are null and all flags are false. As a result the image
                // and icon are GONE, the subtitle is VISIBLE and the caption is black.
                viewModelBuildTitle = null;
                viewModelRefresher = null;
                viewModelBuildDescription = null;
                viewModelBuildManufacturer = null;
                viewModelHasShortageNotice = false;
                viewModelIsManufacturerEmpty = false;
                viewModelHasSafetyNotice = false;
            }

            if (viewModelDirty != 0) {
                if (viewModelHasShortageNotice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsManufacturerEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasSafetyNotice) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // A safety notice shows the image and a shortage notice the icon. An empty
            // manufacturer hides the subtitle.
            imageVisibility = viewModelHasSafetyNotice ? View.VISIBLE : View.GONE;
            // For example, an item with a shortage notice but no safety notice gets a VISIBLE icon
            // and a GONE image.
            iconVisibility = viewModelHasShortageNotice ? View.VISIBLE : View.GONE;
            subtitleVisibility = viewModelIsManufacturerEmpty ? View.GONE : View.VISIBLE;

            // A null item gives a null type, which is not NOSPC, so the caption falls back to
            // black.
            boolean viewModelResultTypeNospc = viewModelResultType == TargetType.NOSPC;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelResultTypeNospc) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Turns the chosen color resource into a color value by way of the caption view.
            captionColor = getColorFromResource(caption,
                    viewModelResultTypeNospc ? ColorIds.highlight : android.R.color.black);
        } else {
            // With no dirty bits, the 0x3 test below fails, so these placeholders never reach a
            // view.
            viewModelBuildTitle = null;
            viewModelRefresher = null;
            viewModelBuildManufacturer = null;
            imageVisibility = 0;
            iconVisibility = 0;
            captionColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The item's description goes into the title view, and its built title goes into the
            // caption view below.
            TextViewBindingAdapter.setText(this.title, viewModelBuildDescription);
            TextViewBindingAdapter.setText(this.subtitle, viewModelBuildManufacturer);
            this.subtitle.setVisibility(subtitleVisibility);
            // A null refresher, which happens only when the item is null, is what gets passed for
            // the root's click action.
            ButtonBindingAdapters.setOnClickAction(this.root, viewModelRefresher);
            this.image.setVisibility(imageVisibility);
            this.icon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.caption, viewModelBuildTitle);
            this.caption.setTextColor(captionColor);
        }
    }
    // endregion

    public static class ResultRefresher implements Runnable {

        /**
         * Set by each bind call. run reads it, so bind must have been called with a non-null item
         * first.
         */
        private SearchResultItem mResult;

        @Nullable
        public ResultRefresher bind(SearchResultItem result) {
            mResult = result;
            // Returning null for a null item gives the binding no click action to attach.
            if (result == null) {
                return null;
            }
            return this;
        }

        @Override
        public void run() {
            // Calls emitClick on the item bound most recently.
            mResult.emitClick();
        }
    }
}
