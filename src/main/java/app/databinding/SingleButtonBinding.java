/*
 * Binds one button's click to an AboutController model, alongside the root FrameLayout and about
 * text passed to its parent class. setViewModel registers the model for property changes at slot
 * 0, sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags. When either is set, it installs a reusable Runnable that calls the model's
 * onButtonClicked, or null if there is no model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import about.AboutController;
import adapters.ButtonBindingAdapters;
import app.res.ViewIds;

public class SingleButtonBinding extends AboutBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slot 2 comes from the about text's id; the root (0) and the button (1) are found through the
    // layout's binding tags.
    VIEW_IDS.put(ViewIds.aboutText, 2);
  }
  // views
  @NonNull
  private final Button button;
  // variables
  private SingleButtonBinding.ButtonBindRunnable clickAction;

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }
  private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for the observed model.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.root.setTag(null);
    this.button = (Button) bindings[1];
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // Only slot 0 exists. A property change there with field id 0 sets 0x1 and returns true to
    // request a rebind.
    switch (index) {
        case 0 :
            return onChangeViewModel((AboutController) object
                , fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AboutController ViewModel
      , int fieldId) {
    switch (fieldId) {
      // any property of the model changed
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // variable id of the bound model
        case 1 :
            setViewModel((AboutController) variable);
        break;
        default :
            variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AboutController ViewModel) {
      // Re-registers the change listener on the new model and drops the old one, so onFieldChange
      // follows whichever model is current.
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock keeps a concurrent change from being lost: it sets new
      // bits after the snapshot and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AboutController ViewModel = this.viewModel;

    SingleButtonBinding.ButtonBindRunnable viewModelOnButtonClickedListener = null;
    if (((dirtyFlags & 0x3L) != 0) && ViewModel != null) {

        if (this.clickAction == null) {
            this.clickAction = new ButtonBindRunnable();
        }
        viewModelOnButtonClickedListener = this.clickAction.bind(ViewModel);
    }
    // This block is also reached with a null model, which removes the button's click action.
    if ((dirtyFlags & 0x3L) != 0) {
        ButtonBindingAdapters.setOnClickAction(this.button, viewModelOnButtonClickedListener);
    }
  }
  // Listener Stub Implementations
  public static class ButtonBindRunnable implements Runnable {
    private AboutController value;
    public ButtonBindRunnable bind(AboutController value) {
        this.value = value;
        // Returning null means a listener without a model is never installed.
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onButtonClicked();
    }
  }
}
