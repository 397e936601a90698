/*
 * Concrete binding for a ConstraintLayout row with an icon, label, sub-label, badge and background
 * view, none of which take bound data. The constructor maps the layout into six slots and passes
 * the views to ConstraintImageBinding in that parent's parameter order. It starts with pending
 * bindings, and executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ConstraintBadgeBinding extends ConstraintImageBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // These indices fix where mapBindings puts each view: 0 is the root ConstraintLayout, then
    // icon 1, sub-label 2, label 3, badge 4, background 5. The super call below reads them back in
    // the parent's order (background, label, icon, sub-label, container, badge), so changing an
    // index means changing that call too.
    VIEW_IDS.put(ViewIds.itemIcon, 1);
    VIEW_IDS.put(ViewIds.itemSubLabel, 2);
    VIEW_IDS.put(ViewIds.itemLabel, 3);
    VIEW_IDS.put(ViewIds.itemBadge, 4);
    VIEW_IDS.put(ViewIds.itemBackground, 5);
  }

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public ConstraintBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private ConstraintBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        );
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
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
