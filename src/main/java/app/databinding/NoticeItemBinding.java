/*
 * Binds a NoticeViewModel to a list item that has a title, a subtitle, an icon and a clickable
 * root. The model and its enabled, subtitle and title observables are watched as local fields 1,
 * 0, 2 and 3. Each change sets its own dirty bit, and executeBindings tests masks so that it
 * redoes only the views that depend on that bit. The enabled flag controls the icon's visibility,
 * and a reused NoticeClickListener forwards clicks on the root to the model's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ButtonBindingAdapters;
import viewmodel.NoticeViewModel;

/**
 * Extends TextImageBinding, whose title, subtitle, image and mViewModel fields this class fills
 * and reads.
 */
public class NoticeItemBinding extends TextImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Created on first use and then rebound to each new model, so the root always receives the
     * same Runnable instance.
     */
    private NoticeClickListener clickListener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    /**
     * Runnable that calls onClick on the model it was last bound to. bind returns null for a null
     * model, so the root then gets no click action at all.
     */
    public static class NoticeClickListener implements Runnable {
        private NoticeViewModel viewModel;

        public NoticeClickListener bind(NoticeViewModel noticeViewModel) {
            this.viewModel = noticeViewModel;
            return noticeViewModel == null ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.onClick();
        }
    }

    static {
        includes = null;
        // With both tables null, mapBindings finds every view by its binding tag: slot 0 is the
        // root, 1 the title, 2 the subtitle and 3 the image.
        viewsWithIds = null;
    }

    public NoticeItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    /**
     * Local field 1. Bit 2 is in every mask of executeBindings(), so a model change refreshes
     * click, icon and both texts.
     */
    private boolean onChangeViewModel(NoticeViewModel noticeViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Dispatched for local field 3, which executeBindings() registers as viewModel.title. Its bit 8 is in mask
     * 26, which refreshes the title text.
     */
    private boolean onChangeTitle(ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 0. Bit 1 appears only in mask 19, so a change to enabled refreshes only the
     * icon's visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Dispatched for local field 2, which executeBindings() registers as viewModel.subtitle. Its bit 4 is in
     * mask 22, which refreshes the subtitle text.
     */
    private boolean onChangeSubtitle(ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Ids match the updateRegistration calls in executeBindings(): 0 enabled, 1 model, 2
     * subtitle, 3 title. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((NoticeViewModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSubtitle((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeTitle((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((NoticeViewModel) value);
        return true;
    }

    /**
     * Bit 2 makes the next pass reread every model field. notifyPropertyChanged uses the same id 1
     * that setVariable accepts.
     */
    public void setViewModel(NoticeViewModel noticeViewModel) {
        updateRegistration(1, noticeViewModel);
        this.mViewModel = noticeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        int iconVisibility;
        String titleText;
        String subtitleText;
        NoticeClickListener noticeClickListener;
        ObservableBoolean enabled;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NoticeViewModel noticeViewModel = this.mViewModel;
        // Example: a title change leaves dirty = 8. 8 & 31 enters this block; 8 & 19, 8 & 18 and 8
        // & 22 are all 0, so their placeholder values are set but never applied. 8 & 26 rereads
        // the title, and only the title view is written.
        if ((dirty & 31) != 0) {
            long enabledDirty = dirty & 19;
            if (enabledDirty != 0) {
                if (noticeViewModel != null) {
                    enabled = noticeViewModel.enabled;
                } else {
                    enabled = null;
                }
                // Re-registering local field 0 moves observation to the current model's flag. A
                // null model or a null flag leaves isEnabled false, so the icon is hidden.
                updateRegistration(0, enabled);
                boolean isEnabled = enabled != null ? enabled.get() : false;
                if (enabledDirty != 0) {
                    if (isEnabled) {
                        dirty |= 64;
                    } else {
                        dirty |= 32;
                    }
                }
                // Example: enabled false hides the icon.
                iconVisibility = isEnabled ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
            // The listener is rebound only for a new model or a full invalidation, not when a
            // single observable changes.
            if ((dirty & 18) != 0 && noticeViewModel != null) {
                NoticeClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new NoticeClickListener();
                    this.clickListener = listener;
                }
                noticeClickListener = listener.bind(noticeViewModel);
            } else {
                noticeClickListener = null;
            }
            if ((dirty & 22) != 0) {
                ObservableField subtitleField = noticeViewModel != null ? noticeViewModel.subtitle : null;
                // The subtitle field is registered again as local field 2 each time it is reread,
                // so later set calls on it reach onChangeSubtitle.
                updateRegistration(2, subtitleField);
                subtitleText = subtitleField != null ? (String) subtitleField.get() : null;
            } else {
                subtitleText = null;
            }
            if ((dirty & 26) != 0) {
                ObservableField titleField = noticeViewModel != null ? noticeViewModel.title : null;
                updateRegistration(3, titleField);
                titleText = titleField != null ? (String) titleField.get() : null;
            } else {
                titleText = null;
            }
        } else {
            // No relevant bits are set, so none of the writes below run and these defaults are
            // never applied.
            iconVisibility = 0;
            noticeClickListener = null;
            subtitleText = null;
            titleText = null;
        }
        if ((26 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirty & 18) != 0) {
            // When the model is null, the listener is null and is passed through as the click
            // action.
            ButtonBindingAdapters.setOnClickAction(this.rootLayout, noticeClickListener);
        }
        if ((dirty & 19) != 0) {
            this.image.setVisibility(iconVisibility);
        }
        if ((dirty & 22) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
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
            // Overwrites instead of ORing; bit 16 alone is enough because every mask in
            // executeBindings() contains it.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    private NoticeItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the parent's order (title, image, subtitle), not in slot order.
        // The four local fields match ids 0 to 3 used in onFieldChange.
        super(bindingComponent, view, 4, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        // All bits stay set until invalidateAll() narrows them to 16.
        this.dirtyFlags = -1L;
        // Every mapped view carried a binding tag, and each tag is cleared once mapping is done.
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
