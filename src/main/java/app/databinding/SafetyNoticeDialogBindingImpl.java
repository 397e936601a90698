/*
 * Keeps the safety notice dialog's views in step with a SafetyNoticeDialogViewModel. Setting the
 * view model, a change in it, or a change in any of its five observable text fields sets a dirty
 * bit through onFieldChange. executeBindings then reads only the fields whose bits are set,
 * re-registers their listeners and pushes the text into the matching views. The accept button is
 * wired to a reused DoneClickListener that calls the view model's onDoneClick. Dirty bits are read
 * and cleared under the object lock, so a change arriving mid-pass schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogViewModel;

import adapters.ButtonBindingAdapters;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SafetyNoticeDialogBindingImpl extends SafetyNoticeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Created the first time a pass runs with a view model, then reused and pointed at the current
     * model on each later pass.
     */
    private DoneClickListener mCallback;
    // Dirty bits: title 0x1, links 0x2, description 0x4, cover text 0x8, view model 0x10, date 0x20, all 0x40.
    private long mDirtyFlags = -1L;
    /**
     * The ConstraintLayout root at slot 0, held so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public SafetyNoticeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 6 are tagged views, and 7 is the scroll view found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    /**
     * Only field id 0 counts. Each displayed value has its own observable field and so its own
     * bit.
     */
    private boolean onChangeViewModel(SafetyNoticeDialogViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each onChange method sets the bit that equals 1 shifted by its local field id. For example,
     * cover text is local field 3, so it sets 0x8, which only the 0x58 mask tests.
     */
    private boolean onChangeCoverText(ObservableField coverText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(ObservableField date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinks(ObservableField links, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 title, 1 links, 2 description, 3
        // cover text, 4 view model, 5 date.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeLinks((ObservableField) object, fieldId);
            case 2:
                return onChangeDescription((ObservableField) object, fieldId);
            case 3:
                return onChangeCoverText((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModel((SafetyNoticeDialogViewModel) object, fieldId);
            case 5:
                return onChangeDate((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the only one handled, and other ids return false.
        if (1 == variableId) {
            setViewModel((SafetyNoticeDialogViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SafetyNoticeDialogViewModel viewModel) {
        // Slot 4's listener moves to the new model now. The field listeners move later in
        // executeBindings, when each field is re-read from the new model.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every per-view mask (0x51, 0x52, 0x54, 0x58, 0x70 and 0x50), so a
            // new model refreshes every view and the button.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SafetyNoticeDialogViewModel viewModel;
        CharSequence date = null;
        CharSequence title;
        CharSequence links;
        DoneClickListener doneClickListener;
        CharSequence description;
        CharSequence coverText;
        synchronized (this) {
            // Bits are snapshotted and cleared together, so a change landing after this sets new
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        // 0x7f covers all seven bits. When none is set, nothing is read and no view is written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x51 is title (0x1) plus view model (0x10) plus invalidate-all (0x40). For example,
            // a title-only change gives flags 0x1, so only this block and the title setText run,
            // and the other views keep their text.
            if ((dirtyFlags & 0x51L) != 0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                // Registering under slot 0 moves the title listener to the current field, or
                // removes it when the model or field is null, so a stale field no longer triggers
                // rebinds.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (CharSequence) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                ObservableField linksField;
                if (viewModel != null) {
                    linksField = viewModel.links;
                } else {
                    linksField = null;
                }
                updateRegistration(1, linksField);
                if (linksField != null) {
                    links = (CharSequence) linksField.get();
                } else {
                    links = null;
                }
            } else {
                links = null;
            }
            // The listener depends only on the model, so it is rebuilt on a model change or full
            // invalidation (0x50), never on a text field change. With no model, the button gets a
            // null action.
            if ((dirtyFlags & 0x50L) != 0L && viewModel != null) {
                DoneClickListener listener = this.mCallback;
                if (listener == null) {
                    listener = new DoneClickListener();
                    this.mCallback = listener;
                }
                // withViewModel returns the same instance here, so the button keeps one listener
                // object across passes.
                doneClickListener = listener.withViewModel(viewModel);
            } else {
                doneClickListener = null;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                ObservableField descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.description;
                } else {
                    descriptionField = null;
                }
                updateRegistration(2, descriptionField);
                if (descriptionField != null) {
                    description = (CharSequence) descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableField coverTextField;
                if (viewModel != null) {
                    coverTextField = viewModel.coverText;
                } else {
                    coverTextField = null;
                }
                updateRegistration(3, coverTextField);
                if (coverTextField != null) {
                    coverText = (CharSequence) coverTextField.get();
                } else {
                    coverText = null;
                }
            } else {
                coverText = null;
            }
            // 0x70 is date (0x20) plus the model and invalidate-all bits.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField dateField;
                if (viewModel != null) {
                    dateField = viewModel.date;
                } else {
                    dateField = null;
                }
                updateRegistration(5, dateField);
                // date starts out null, so a missing field leaves it null without an else branch.
                if (dateField != null) {
                    date = (CharSequence) dateField.get();
                }
            }
        } else {
            date = null;
            title = null;
            links = null;
            doneClickListener = null;
            description = null;
            coverText = null;
        }
        // Each view is written only when its own mask matches, so a view whose local was set to
        // null above is not touched unless its bits are set.
        if ((dirtyFlags & 0x58L) != 0L) {
            TextViewBindingAdapter.setText(this.coverTextView, coverText);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, date);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            ButtonBindingAdapters.setOnClickAction(this.acceptButton, doneClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextViewBindingAdapter.setText(this.linksView, links);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the invalidate-all bit, which every mask in executeBindings includes.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    private SafetyNoticeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slot order for the superclass is 4 cover text, 2 date, 6 button, 5 links, 7 scroll view,
        // 3 description, 1 title. The 6 is the number of observed local fields.
        super(bindingComponent, root, 6,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (Button) bindings[6],
                (TextView) bindings[5],
                (ScrollView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // Clears the binding tags on the tagged views; the scroll view was found by id and is left
        // alone.
        this.coverTextView.setTag(null);
        this.dateView.setTag(null);
        this.acceptButton.setTag(null);
        this.linksView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Wraps the view model as a Runnable so that the button adapter can trigger onDoneClick.
     */
    public static class DoneClickListener implements Runnable {
        private SafetyNoticeDialogViewModel viewModel;

        /**
         * Returns null for a null model, so the button ends up with no action. Otherwise it
         * returns itself, so one instance is reused.
         */
        public DoneClickListener withViewModel(SafetyNoticeDialogViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null)
                return null;
            return this;
        }

        @Override
        public void run() {
            // Calls the model set by the most recent withViewModel.
            this.viewModel.onDoneClick();
        }
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The scroll view has no binding tag, so it is looked up by id into slot 7.
        viewIds.put(ViewIds.scrollView, 7);
    }

}
