/*
 * Concrete ThreeTextBinding for a ConstraintLayout holding title, subtitle and footer texts. It
 * maps four view slots, hands the three texts to the parent and keeps the container itself.
 * setViewModel only stores the model, and executeBindings only clears the flags, so the texts are
 * not filled from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import shortages.InfoViewModel;

public class ThreeTextLayoutBinding extends ThreeTextBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // The slot order differs from the constructor's: title is 1, footer 2, subtitle 3. The super
    // call passes slots 1, 3, 2 to fill title, subtitle and footer in that order, and index 0 is
    // the container.
    VIEW_IDS.put(ViewIds.infoTitle, 1);
    VIEW_IDS.put(ViewIds.infoFooter, 2);
    VIEW_IDS.put(ViewIds.infoSubtitle, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout container;

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public ThreeTextLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }
  private ThreeTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observable slot 0, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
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
        // Bit 0x2 marks a full rebind and is the state right after construction.
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    switch (index) {
        case 0 :
            return onChangeViewModel((InfoViewModel) object
                , fieldId);
    }
    return false;
  }
  /**
   * Field id 0 stands for any property change; it sets bit 0x1 and returns true.
   */
  private boolean onChangeViewModel(InfoViewModel ViewModel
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // variable id of the bound model
        case 1 :
            // Id 1 is the model; other ids return false.
            setViewModel((InfoViewModel) variable);
        break;
        default :
            variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InfoViewModel ViewModel) {
      this.viewModel = ViewModel;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
