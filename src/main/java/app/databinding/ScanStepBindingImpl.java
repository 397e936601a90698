/*
 * Binds a SplashViewModel to a step screen. It shows the model's title and message text, shows a
 * progress frame when the visible flag is set, and has an action button whose click calls
 * retryUpdate. Five slots are observed: visible at 0, message at 1, the view model at 2, enabled
 * at 3 and title at 4. Each sets one dirty bit from 0x1 to 0x10, and 0x20 marks a full
 * invalidation. Every group of views has a mask joining its field bit with the view model bit 0x4
 * and 0x20, so a change to one field rewrites only the views that depend on it. The enabled flag
 * switches between showing the button and showing the title text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapters;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.marcok.stepprogressbar.StepProgressBar;
import fi.galrevel.pf.ui.splash.SplashViewModel;

public class ScanStepBindingImpl extends StepProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id land at indices 5, 6 and 7, which the constructor casts to ImageView,
     * StepProgressBar and ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.stepProgress, 6);
        sViewsWithIds.put(ViewIds.logo, 7);
    }

    private ScanStepRefresher mRefresher;
    // holds the update state flags
    private long mDirtyFlags = ~0L;
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final Button actionButton;

    public ScanStepBindingImpl(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Eight views: the root at 0, the four tagged views at 1 to 4, and the three views found
        // by id at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent
                , root, 8, sIncludes, sViewsWithIds));
    }

    private ScanStepBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The slot count of 5 covers slot ids 0 to 4 as used in onFieldChange.
        super(bindingComponent, root, 5
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (StepProgressBar) bindings[6]
        );

        title.setTag(null);
        subtitle.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        frameLayout = (FrameLayout) bindings[2];
        frameLayout.setTag(null);
        // The action button at index 4 is held only here. It receives its visibility and click
        // action in executeBindings.
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every view mask, so a full invalidation rewrites every bound view.
            mDirtyFlags = 0x20L;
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
            setViewModel((SplashViewModel) variable);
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
        // The slot numbers must match the updateRegistration calls: 0 visible, 1 message, 2 view
        // model in setViewModel, 3 enabled and 4 title.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMessage((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((SplashViewModel) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(@NonNull ObservableBoolean value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeMessage(@NonNull ObservableField<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(@NonNull SplashViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(@NonNull ObservableBoolean value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeTitle(@NonNull ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // Registers the model in slot 2 before storing it, so later changes on it reach
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // region Methods

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes made during binding set bits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // fields
        SplashViewModel viewModel = this.viewModel;
        String titleValue = null;
        int progressVisibility;
        ScanStepRefresher refresher;
        int buttonVisibility;
        String messageValue;
        int titleVisibility;

        // 0x3F covers all six bits. With none set, no view is written.
        if ((dirtyFlags & 0x3FL) != 0) {
            // 0x25 joins the visible (0x1), view model (0x4) and invalidate (0x20) bits.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean visible;
                if (viewModel != null) {
                    visible = viewModel.visible;
                } else {
                    visible = null;
                }
                // Listens to the current visible field in slot 0. A null value removes the earlier
                // listener.
                updateRegistration(0, visible);

                boolean visibleValue = false;
                if (visible != null) {
                    visibleValue = visible.get();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (visibleValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A missing model or field counts as false and hides the progress frame.
                if (!visibleValue) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = 0;
            }

            // 0x26 joins the message (0x2), view model and invalidate bits.
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<String> message;
                if (viewModel != null) {
                    message = viewModel.message;
                } else {
                    message = null;
                }
                updateRegistration(1, message);

                if (message != null) {
                    messageValue = message.get();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }

            // 0x24 is just the view model and invalidate bits. A null model leaves the refresher
            // null, so the button gets no click action.
            if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
                ScanStepRefresher current = mRefresher;
                if (current == null) {
                    current = new ScanStepRefresher();
                    mRefresher = current;
                }
                refresher = current.bind(viewModel);
            } else {
                refresher = null;
            }

            // 0x2C joins the enabled (0x8), view model and invalidate bits.
            if ((dirtyFlags & 0x2CL) != 0) {
                ObservableBoolean enabled;
                if (viewModel != null) {
                    enabled = viewModel.enabled;
                } else {
                    enabled = null;
                }
                updateRegistration(3, enabled);

                boolean enabledValue = false;
                if (enabled != null) {
                    enabledValue = enabled.get();
                }
                if ((dirtyFlags & 0x2CL) != 0) {
                    if (enabledValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Button and title always take opposite states. Enabled shows the button and hides
                // the title, and disabled does the reverse.
                buttonVisibility = enabledValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x2CL) != 0) {
                    if (!enabledValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // For example, enabled false gives a VISIBLE title and a GONE button, and true
                // gives the reverse.
                titleVisibility = !enabledValue ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
                buttonVisibility = 0;
            }

            // 0x34 joins the title (0x10), view model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(4, title);

                if (title != null) {
                    titleValue = title.get();
                }
            }
        } else {
            messageValue = null;
            titleValue = null;
            refresher = null;
            buttonVisibility = 0;
            titleVisibility = 0;
            progressVisibility = 0;
        }

        if ((dirtyFlags & 0x26L) != 0) {
            // The model's message goes into the title view, while its title field goes into the
            // subtitle view below.
            TextViewBindingAdapter.setText(this.title, messageValue);
        }
        if ((dirtyFlags & 0x2CL) != 0) {
            this.title.setVisibility(titleVisibility);
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, titleValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The frame, not the step progress bar itself, is what visible shows or hides.
            this.frameLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ButtonBindingAdapters.setOnClickAction(this.actionButton, refresher);
        }
    }
    // endregion

    public static class ScanStepRefresher implements Runnable {

        /**
         * Set by each bind call. run reads it, so bind must have been called with a non-null model
         * first.
         */
        private SplashViewModel mStep;

        @Nullable
        public ScanStepRefresher bind(SplashViewModel step) {
            mStep = step;
            if (step == null) {
                return null;
            }
            return this;
        }

        @Override
        public void run() {
            // Each click on the action button calls retryUpdate on the model bound most recently.
            mStep.retryUpdate();
        }
    }
}
