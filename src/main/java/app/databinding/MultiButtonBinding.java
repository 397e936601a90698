/*
 * Wires four buttons to an ActionHandler model, one click method per button, on top of the root
 * layout and title held by RelativeTextBinding. setViewModel registers the model for change
 * events, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags. If either bit is set, it rebinds each button's click action to a
 * reusable Runnable holding the model, or to null when there is no model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import adapters.ButtonBindingAdapters;
import app.res.ViewIds;

public class MultiButtonBinding extends RelativeTextBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Only the title gets an id-based slot (5); the root (0) and the four buttons (1 to 4) are
    // picked up by mapBindings from the layout's binding tags.
    VIEW_IDS.put(ViewIds.actionsTitle, 5);
  }
  // views
  @NonNull
  private final Button button1;
  @NonNull
  private final Button button2;
  @NonNull
  private final Button button3;
  @NonNull
  private final Button button4;
  // variables
  private FirstButtonRunnable firstButtonAction;
  private SecondButtonRunnable secondButtonAction;
  private ThirdButtonRunnable thirdButtonAction;
  private FourthButtonRunnable fourthButtonAction;

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public MultiButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private MultiButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observable slot 0, which setViewModel registers the model in.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[5]
        );
    this.root.setTag(null);
    this.button1 = (Button) bindings[1];
    this.button1.setTag(null);
    this.button2 = (Button) bindings[2];
    this.button2.setTag(null);
    this.button3 = (Button) bindings[3];
    this.button3.setTag(null);
    this.button4 = (Button) bindings[4];
    this.button4.setTag(null);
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
        // Bit 0x2 means rebind everything; bit 0x1 is set when the model or any of its properties
        // changes.
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // Slot 0 is the registered model. Field id 0 (any property) marks it dirty and returns true so
    // a rebind is scheduled; other field ids are ignored.
    switch (index) {
        case 0 :
            return onChangeViewModel((ActionHandler) object
                , fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ActionHandler ViewModel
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
            // Variable id 1 is the model; any other id returns false so callers know it was not
            // applied.
            setViewModel((ActionHandler) variable);
        break;
        default :
            variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionHandler ViewModel) {
      // Moves the change listener from any previous model to the new one before storing it, so
      // later property changes of the new model reach onFieldChange.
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
      // Flags are read and cleared under the lock, so a change arriving during the pass sets fresh
      // bits and triggers another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionHandler ViewModel = this.viewModel;

    FirstButtonRunnable firstButtonListener = null;
    SecondButtonRunnable secondButtonListener = null;
    ThirdButtonRunnable thirdButtonListener = null;
    FourthButtonRunnable fourthButtonListener = null;
    // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, right after
    // construction the flags are 2, so 2 & 3 != 0 and all four listeners get bound.
    if (((dirtyFlags & 0x3L) != 0) && ViewModel != null) {

        if (this.firstButtonAction == null) {
            this.firstButtonAction = new FirstButtonRunnable();
        }
        firstButtonListener = this.firstButtonAction.bind(ViewModel);

        if (this.secondButtonAction == null) {
            this.secondButtonAction = new SecondButtonRunnable();
        }
        secondButtonListener = this.secondButtonAction.bind(ViewModel);

        if (this.thirdButtonAction == null) {
            this.thirdButtonAction = new ThirdButtonRunnable();
        }
        thirdButtonListener = this.thirdButtonAction.bind(ViewModel);

        if (this.fourthButtonAction == null) {
            this.fourthButtonAction = new FourthButtonRunnable();
        }
        fourthButtonListener = this.fourthButtonAction.bind(ViewModel);
    }
    // This block runs even when the model is null, so the buttons then receive null listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        ButtonBindingAdapters.setOnClickAction(this.button1, firstButtonListener);
        ButtonBindingAdapters.setOnClickAction(this.button2, secondButtonListener);
        ButtonBindingAdapters.setOnClickAction(this.button3, thirdButtonListener);
        ButtonBindingAdapters.setOnClickAction(this.button4, fourthButtonListener);
    }
  }
  // Listener Stub Implementations
  public static class FirstButtonRunnable implements Runnable {
    private ActionHandler value;
    public FirstButtonRunnable bind(ActionHandler value) {
        this.value = value;
        // Returning null for a null model means run() is reachable only through a listener bound
        // to a non-null model.
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onFirstButtonClicked();
    }
  }
  public static class SecondButtonRunnable implements Runnable {
    private ActionHandler value;
    public SecondButtonRunnable bind(ActionHandler value) {
        this.value = value;
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onSecondButtonClicked();
    }
  }
  public static class ThirdButtonRunnable implements Runnable {
    private ActionHandler value;
    public ThirdButtonRunnable bind(ActionHandler value) {
        this.value = value;
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onThirdButtonClicked();
    }
  }
  public static class FourthButtonRunnable implements Runnable {
    private ActionHandler value;
    public FourthButtonRunnable bind(ActionHandler value) {
        this.value = value;
        if (value == null) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public void run() {
        this.value.onFourthButtonClicked();
    }
  }
}
